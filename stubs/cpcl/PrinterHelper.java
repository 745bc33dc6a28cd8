// Stand-in for the unserved HPRT CPCL printer SDK (a Bluetooth device): the "printer" keeps each printed page's CPCL commands in memory.
package cpcl;

import android.bluetooth.BluetoothAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrinterHelper {
    public static final String TEXT = "TEXT";
    public static final String BARCODE = "BARCODE";
    /** getstatus(): ready. */
    public static final int STATUS_READY = 0;

    private static String address;
    private static final List<String> page = new ArrayList<>();
    private static final List<String> printed = new ArrayList<>();

    /** Opens the port to the printer at mac: 0 on success, -1 for an invalid address. */
    public static synchronized int PortOpenBT(String mac) throws Exception {
        // This only checks the address format and keeps the address; no Bluetooth connection is
        // made, whereas the HPRT SDK connects to the printer.
        if (mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) return -1;
        address = mac;
        page.clear();
        return 0;
    }

    public static synchronized boolean PortClose() throws Exception {
        address = null;
        page.clear();
        return true;
    }

    public static synchronized boolean IsOpened() {
        return address != null;
    }

    /** 0 when the port is open and the printer ready, -1 when no printer is connected. */
    public static synchronized int getstatus() throws Exception {
        // Once an address is kept this always reports ready; the printer's paper or cover state is
        // never asked.
        return address != null ? STATUS_READY : -1;
    }

    /** Every printed page, its CPCL commands joined by CRLF, oldest first. */
    public static synchronized List<String> getPrintedPages() {
        return Collections.unmodifiableList(new ArrayList<>(printed));
    }

    private static synchronized int add(String command) throws Exception {
        if (address == null) throw new IllegalStateException("printer port is not open");
        page.add(command);
        return 0;
    }

    public static int printAreaSize(String offset, String horRes, String verRes, String height, String qty) throws Exception {
        synchronized (PrinterHelper.class) {
            if (address != null) page.clear();
        }
        return add("! " + offset + " " + horRes + " " + verRes + " " + height + " " + qty);
    }

    public static int Speed(String level) throws Exception {
        return add("SPEED " + level);
    }

    public static int Box(String x0, String y0, String x1, String y1, String width) throws Exception {
        return add("BOX " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static int Line(String x0, String y0, String x1, String y1, String width) throws Exception {
        return add("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static int Text(String command, String font, String size, String x, String y, String data) throws Exception {
        return add(command + " " + font + " " + size + " " + x + " " + y + " " + data);
    }

    public static int PrintTextCPCL(String command, int font, String x, String y, String data, int mode, boolean reverse, int spacing) throws Exception {
        // mode, reverse and spacing are ignored, and the size field is always written as 0.
        return add(command + " " + font + " 0 " + x + " " + y + " " + data);
    }

    public static int PrintQR(String command, String x, String y, String model, String unitWidth, String data) throws Exception {
        String prefix = BARCODE.equals(command) ? "B" : "VB";
        return add(prefix + " QR " + x + " " + y + " M " + model + " U " + unitWidth + "\r\nMA," + data + "\r\nENDQR");
    }

    public static int SetBold(String bold) throws Exception {
        return add("SETBOLD " + bold);
    }

    public static int SetMag(String width, String height) throws Exception {
        return add("SETMAG " + width + " " + height);
    }

    public static int Form() throws Exception {
        return add("FORM");
    }

    /** Ends the page: it is "printed", i.e. kept in getPrintedPages(). */
    public static int Print() throws Exception {
        add("PRINT");
        synchronized (PrinterHelper.class) {
            printed.add(String.join("\r\n", page));
            page.clear();
        }
        return 0;
    }
}
