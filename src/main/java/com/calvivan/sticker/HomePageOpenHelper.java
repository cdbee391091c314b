/*
 * Loads sticker packs on a background thread, then either opens HomeActivity with the first pack
 * or shows an error toast. start sets up Fresco and runs LoadStickerPacksTask. That task fetches
 * the packs, validates each one, and returns a pair holding an error message or the list.
 * onPostExecute uses that pair to choose between the toast and the home page. getResponse and
 * saveResponse read and write one integer in shared preferences under a single key.
 */
package com.calvivan.sticker;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.calvivan.activities.HomeActivity;
import com.calvivan.utilities.UtilityDialog;
import com.calvivan.utilities.UtilitySharedPreferences;

import java.util.ArrayList;

public class HomePageOpenHelper {

    public static void openHomePage(Context context, ArrayList<StickerPack> stickerPacks) {
        startHomeActivity(context, stickerPacks);
    }

    /**
     * Only the first pack is passed to the activity. The load task reports an empty list as an
     * error, so get(0) is not reached with an empty list on that path.
     */
    public static void startHomeActivity(Context context, ArrayList<StickerPack> stickerPacks) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("show_up_button", false);
        intent.putExtra("sticker_pack", stickerPacks.get(0));
        context.startActivity(intent);
    }

    public static int getResponse(Context context) {
        // Returns 5 when nothing has been saved under the key.
        return UtilitySharedPreferences.getSPInteger(context, "key_save_response", 5);
    }

    public static void saveResponse(Context context, int response) {
        UtilitySharedPreferences.putSPInteger(context, "key_save_response", response);
    }

    public static void start(Context context) {
        // Fresco is set up here, before the task starts, so it is ready before the home page can
        // open.
        Fresco.initialize(context);
        new LoadStickerPacksTask(context).execute();
    }

    /**
     * On an error, first holds a message and second is null; on success, first is null and second
     * holds the packs.
     */
    private static class LoadStickerPacksTask extends AsyncTask<Void, Void, Pair<String, ArrayList<StickerPack>>> {
        public Context context;

        public LoadStickerPacksTask(Context context) {
            this.context = context;
        }

        @Override
        public Pair<String, ArrayList<StickerPack>> doInBackground(Void... voids) {
            try {
                // A null context is reported as an error instead of being passed to the loader.
                if (context != null) {
                    ArrayList<StickerPack> stickerPackList = StickerPackLoader.fetchStickerPacks(context);
                    if (stickerPackList.size() == 0)
                        return new Pair<>("could not find any packs", null);
                    // If validation throws for any pack, the catch below returns that message and
                    // no pack is opened.
                    for (StickerPack stickerPack : stickerPackList)
                        StickerPackValidator.verifyStickerPackValidity(context, stickerPack);
                    return new Pair<>(null, stickerPackList);
                } else
                    return new Pair<>("could not fetch sticker packs", null);
            } catch (Exception e) {
                // The stack trace is logged here, while only the message goes on to the toast.
                Log.e("EntryActivity", "error fetching sticker packs", e);
                return new Pair<>(e.getMessage(), null);
            }
        }

        @Override
        public void onPostExecute(Pair<String, ArrayList<StickerPack>> stringListPair) {
            // On an error pair its message is shown and no page opens.
            if (stringListPair.first != null)
                UtilityDialog.showToast(context, stringListPair.first);
            else
                openHomePage(context, stringListPair.second);
        }
    }
}
