/*
 * One class with three shapes, chosen by the constructor and recorded in kind. Kind 0 stores the
 * processor count in size. Kind 1 is a 256-slot object stack with push and pop. Kind 2 holds a
 * code and a message, which toString prints as JSON. size and items mean different things for each
 * kind, and push and pop cast items to Object[], so they work only on kind 1.
 */
package app.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetResponse {
    public int size;
    public Object items;
    public final int kind;

    public NetResponse() {
        kind = 0;
        this.size = Runtime.getRuntime().availableProcessors();
    }

    public NetResponse(int capacity) {
        this.kind = 1;
        // The stack always has 256 slots and starts empty, with size 0.
        this.items = new Object[256];
    }

    public NetResponse(int code, String message) {
        this.kind = 2;
        this.size = code;
        this.items = message;
    }

    public static NetResponse instance;

    /**
     * Returns the top element and clears its slot. It returns null when empty, which looks the
     * same as a pushed null.
     */
    public final Object pop() {
        Object item;
        int size = this.size;
        if (size > 0) {
            item = ((Object[]) this.items)[size - 1];
            ((Object[]) this.items)[size - 1] = null;
            this.size = size - 1;
            return item;
        } else {return null;}
    }

    /**
     * Returns false instead of growing once 256 items are held.
     */
    public final boolean push(Object e) {
        int size = this.size;
        if (size < ((Object[]) this.items).length) {
            ((Object[]) this.items)[size] = e;
            this.size = size + 1;
            return true;
        } else {return false;}
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2: {
                JSONObject obj = new JSONObject();

                try {
                    // For example, code 404 with message x prints [NetResponse]
                    // {"code":404,"body":"x"}.
                    obj.put("code", this.size);
                    obj.put("body", (String) this.items);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return "[NetResponse] " + obj.toString();
            }
            default:
                return super.toString();
        }
    }

}
