/*
 * Answers whether a usable network exists and fetches a URL's content as a Bitmap, a Drawable or
 * text. The fetch methods do blocking I/O on the calling thread. On Android's main thread the
 * platform throws NetworkOnMainThreadException, which their catch blocks turn into null or "".
 * Failures never propagate: the image methods return null, and the text method returns whatever it
 * read before the error.
 */
package com.calvivan.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class UtilityConnection {

    public static boolean checkNetworkConnection(Context mContext) {

        if(mContext == null) return false;

        boolean connection = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no default network this is null, handled just below.
        NetworkInfo networkStates = connectivityManager.getActiveNetworkInfo();

        if (networkStates == null) {
            return false;
        }

        // The network must be both connected and available; either one alone gives false.
        if (networkStates.isConnected() && networkStates.isAvailable()) {
            connection = true;
        }

        return connection;

    }

    public static Bitmap getBitmapFromURL(String src) {

        try {

            URL url = new URL(src);
            // A URL with a non-HTTP scheme fails this cast, and the catch returns null.
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            // The try-with-resources closes the stream before the finally block disconnects, so
            // the connection is released on success and on a read error alike.
            try (InputStream inputStream = httpURLConnection.getInputStream()) {
                // decodeStream returns null when the bytes are not a decodable image, so null also
                // means bad content.
                return BitmapFactory.decodeStream(inputStream);
            } finally {
                httpURLConnection.disconnect();
            }

        } catch (Exception e) {
            return null;
        }

    }

    public static Drawable getDrawableFromURL(String src) {

        try {

            URL url = new URL(src);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            try (InputStream inputStream = httpURLConnection.getInputStream()) {
                // src is passed as the drawable's source name.
                return Drawable.createFromStream(inputStream, src);
            } finally {
                httpURLConnection.disconnect();
            }

        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Lines are joined with "\n", so lines "a" and "b" come back as "a\nb". On failure the text
     * read so far is returned, or "" if nothing was read.
     */
    public static String getStringFromURL(String urlString) {

        String result = "";

        try {

            URL url = new URL(urlString);

            // InputStreamReader here uses the platform default charset, so text in another
            // encoding may decode incorrectly.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()))) {

                String inputLine;
                String separator = "";

                while ((inputLine = in.readLine()) != null) {
                    result += separator + inputLine;
                    separator = "\n";
                }

            }

        } catch (Exception e) {

            // The trace is printed and execution falls through to return the partial result.
            e.printStackTrace();

        }

        return result;

    }

    public static String getB() {
        return "53";
    }

}
