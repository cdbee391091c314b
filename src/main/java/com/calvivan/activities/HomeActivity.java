/*
 * Shows one sticker pack handed over in the launching Intent: its name in a text view and its tray
 * image loaded by a Fresco drawee from the app's assets. The up arrow appears only when the Intent
 * asks for it, and pressing it just finishes the activity.
 */
package com.calvivan.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.calvivan.R;
import com.calvivan.sticker.StickerPack;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The sticker home screen: the pack from the "sticker_pack" extra, with its name and tray image.
 */
public class HomeActivity extends BaseActivity {

    public StickerPack stickerPack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        getSupportActionBar().setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra("show_up_button", false));

        // The extra is required: without a StickerPack here the next line throws a
        // NullPointerException.
        stickerPack = (StickerPack) getIntent().getSerializableExtra("sticker_pack");
        TextView packName = findViewById(R.id.tv_pack_name);
        packName.setText(stickerPack.name);
        SimpleDraweeView trayImage = findViewById(R.id.sdv_tray_image);
        trayImage.setImageURI(Uri.parse("asset:///" + stickerPack.identifier + "/" + stickerPack.trayImageFile));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

}
