/*
 * Serialises one cell record into a byte array with DataOutputStream, in a fixed field order that
 * any reader must follow exactly.
 */
package app.cell;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One cell record for upload: radio type, operator, the cell and when it was seen.
 */
public final class CellData {
    public byte radio;
    public String operator;
    public CellBase cell;
    public long time;

    /**
     * The record as bytes: radio, operator, the cell's kind and ids, signal and time.
     */
    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(radio);
        // writeUTF writes a length prefix and then modified UTF-8; a null operator is written as
        // an empty string.
        out.writeUTF(operator == null ? "" : operator);
        // The kind byte tells the reader which ids follow: 1 GSM (lac, cid), 2 WCDMA (lac, cid), 3
        // LTE (eci, pci, tac), 4 CDMA (sid, nid), and 0 for any other cell or null, with no ids.
        if (cell instanceof CellGsm) {
            out.writeByte(1);
            out.writeInt(((CellGsm) cell).lac);
            out.writeInt(((CellGsm) cell).cid);
        } else if (cell instanceof CellWcdma) {
            out.writeByte(2);
            out.writeInt(((CellWcdma) cell).lac);
            out.writeInt(((CellWcdma) cell).cid);
        } else if (cell instanceof CellLte) {
            out.writeByte(3);
            out.writeInt(((CellLte) cell).eci);
            out.writeInt(((CellLte) cell).pci);
            out.writeInt(((CellLte) cell).tac);
        } else if (cell instanceof CellCdma) {
            out.writeByte(4);
            out.writeInt(((CellCdma) cell).sid);
            out.writeInt(((CellCdma) cell).nid);
        } else {
            out.writeByte(0);
        }
        // Signal is 0 when there is no cell.
        out.writeInt(cell == null ? 0 : cell.signal);
        out.writeLong(time);
        out.flush();
        return bytes.toByteArray();
    }
}
