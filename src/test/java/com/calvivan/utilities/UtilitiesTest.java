/*
 * Covers the date, connection, dialog, edit-text and math helpers. Dates are built with
 * GregorianCalendar in the default zone, where months are zero-based, while getDayCountInMonth
 * takes months 1 to 12. The time-zone test swaps the JVM's default zone and restores it
 * afterwards. The download test plays a minimal HTTP server on a raw socket to observe how
 * connections are released.
 */
package com.calvivan.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.calvivan.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    static Date date(int year, int month, int day, int hour) {
        return new GregorianCalendar(year, month, day, hour, 0).getTime();
    }

    @Test
    public void leapYearsFollowGregorianRule() {
        // Gregorian rule: 1900 and 2100 are divisible by 100 but not by 400, so February has 28
        // days; 2000 is divisible by 400 and 2024 by 4, so February has 29. Month 13 is outside 1
        // to 12 and gives -1.
        assertEquals(28, UtilityDate.getDayCountInMonth(2, 1900));
        assertEquals(29, UtilityDate.getDayCountInMonth(2, 2000));
        assertEquals(28, UtilityDate.getDayCountInMonth(2, 2100));
        assertEquals(29, UtilityDate.getDayCountInMonth(2, 2024));
        assertEquals(-1, UtilityDate.getDayCountInMonth(13, 2024));
    }

    @Test
    public void monthAndDayComparisons() {
        // The same month number in different years is not the same month.
        assertFalse(UtilityDate.isInSameMonth(date(2025, 0, 10, 9), date(2026, 0, 10, 9)));
        assertTrue(UtilityDate.isInSameMonth(date(2025, 0, 1, 9), date(2025, 0, 31, 9)));
        assertTrue(UtilityDate.isDatePartsEqual(date(2025, 3, 4, 9), date(2025, 3, 4, 17)));
        assertFalse(UtilityDate.isDatePartsEqual(date(2025, 3, 4, 9), date(2025, 3, 5, 9)));
    }

    @Test
    public void dateHelpersLeaveCallersDate() {
        Date start = date(2025, 3, 4, 9);
        long before = start.getTime();
        Date later = UtilityDate.addMinutes(start, 90);
        assertEquals(before, start.getTime());
        assertEquals(before + 90 * 60 * 1000, later.getTime());
        // Converting to the local zone keeps the instant, so both the result and the input hold
        // the original milliseconds.
        assertEquals(before, UtilityDate.convertDateToLocaleTimeZone(start).getTime());
        assertEquals(before, start.getTime());
    }

    @Test
    public void timeZoneDifferenceCountsDaylightSaving() {
        TimeZone saved = TimeZone.getDefault();
        try {
            // One of the two is on daylight saving time at any date.
            TimeZone berlin = TimeZone.getTimeZone("Europe/Berlin");
            // Berlin's summer and Sydney's summer do not overlap, so whichever zone is on daylight
            // saving now adds 60 minutes to its raw offset; Sydney, for example, gives 600 + 60 =
            // 660 minutes and 10 + 1 = 11 hours.
            TimeZone zone = berlin.inDaylightTime(new Date()) ? berlin : TimeZone.getTimeZone("Australia/Sydney");
            TimeZone.setDefault(zone);
            int rawMinutes = zone.getRawOffset() / 60000;
            assertEquals(rawMinutes + 60, UtilityDate.getTimeZoneDifInMinutes());
            assertEquals(rawMinutes / 60 + 1, UtilityDate.getTimeZoneDifInHours());
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void uniqueIdsDiffer() {
        String first = UtilityDate.getNowToStringForUniqueID();
        // Two calls in a row must differ while both keep the same 48-character length.
        assertEquals(48, first.length());
        assertNotEquals(first, UtilityDate.getNowToStringForUniqueID());
    }

    @Test
    public void stringFromUrlKeepsLineBreaks() throws Exception {
        File file = File.createTempFile("lines", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "a\nb\n".getBytes());
        // The lines are joined with a line break between them, so the file's trailing newline is
        // not kept.
        assertEquals("a\nb", UtilityConnection.getStringFromURL(file.toURI().toString()));
    }

    @Test
    public void imageDownloadsReleaseTheirConnection() throws Exception {
        byte[] png = Files.readAllBytes(new File("src/main/assets/1/tray.png").toPath());
        // A backlog of 2 and a ten-second accept timeout keep the test from hanging if no client
        // connects.
        try (ServerSocket server = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(10000);
            String url = "http://" + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort() + "/tray.png";
            new Thread(() -> {
                UtilityConnection.getBitmapFromURL(url);
                UtilityConnection.getDrawableFromURL(url);
                UtilityConnection.getBitmapFromURL(url);
            }).start();
            Socket socket = server.accept();
            for (int i = 0; i < 2; i++) {
                BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                // Reads the request headers up to the blank line that ends them before answering.
                while (!request.readLine().isEmpty()) { }
                socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + png.length + "\r\n\r\n").getBytes());
                socket.getOutputStream().write(png);
                // Each download releases its connection: the client closes it or sends the next
                // request on it; a held connection times out here.
                socket.setSoTimeout(3000);
                // A one-byte read returning -1 means the client closed, so the next download
                // arrives on a new connection; any other byte is the start of the next request on
                // the same connection.
                if (socket.getInputStream().read() == -1) {
                    socket.close();
                    socket = server.accept();
                }
            }
            // Closes whichever connection is current when the loop ends.
            socket.close();
        }
    }

    @Test
    public void dialogsEditTextsAndMath() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = UtilityDialog.showCustomViewDialogFromBottom(activity, new FrameLayout(activity));
        assertTrue(dialog.isShowing());
        // The helper places the dialog at the bottom of the window.
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);

        EditText editText = new EditText(activity);
        editText.setText("  ");
        // Whitespace-only text counts as empty.
        assertTrue(UtilityEditText.checkIsEmptyAndFocus(editText));
        assertEquals(3.14, UtilityMath.round(3.14159, 2), 0);
        // A negative number of places gives 0 here.
        assertEquals(0, UtilityMath.round(3.14159, -1), 0);
    }
}
