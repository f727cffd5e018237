/*
 * Maps each XML resource file to the int id that app code and the manifest use to refer to it.
 */
package com.caltarel.remind;

public final class R$xml {
    public static final int backup_rules = 2132017152;
    public static final int data_extraction_rules = 2132017153;
    public static final int filepaths = 2132017154;
    public static final int network_https_config = 2132017156;
    public static final int time_remind_widget = 2132017162;
}
