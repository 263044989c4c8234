/*
 * On launch shows a logo and asks for agreement before anything else. A "dialog_show" flag in the
 * "data" preferences records acceptance, so the dialog appears only until the user agrees. Later
 * launches go straight to the splash ad. Refusing closes the task, and the two links open the
 * agreement and policy screens on top. When the ad reports success, openMainActivity uses a
 * separate "isFirstTime" flag in "MyPrefs" to show a welcome toast once, then replaces the splash
 * with MainActivity.
 */
package com.synezo.photoeditor.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.synezo.photoeditor.MainActivity;
import com.synezo.photoeditor.R;
import com.synezo.photoeditor.databinding.ActivitySplashBinding;
import com.synezo.photoeditor.dialog.PrivateDialog;
import com.synezo.photoeditor.utils.TopOnAd;
import com.synezo.photoeditor.utils.WX;

public class SplashActivity extends AppCompatActivity {

    ActivitySplashBinding binding;
    private SharedPreferences sharedPreferences;
    Intent intent;
    private String DIALOG_SHOW = "dialog_show";
    private Context context;
    private TopOnAd topOnAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        Glide.with(this).load(R.drawable.splash_logo).into(binding.imgSplash);

        context = this;
        SharedPreferences mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        boolean isShow = mSharedPreferences.getBoolean(DIALOG_SHOW, false);

        if (!isShow) {
            PrivateDialog.getInstance()
                    .title(getResources().getString(R.string.agreement_dialog_title))
                    .message(getResources().getString(R.string.agreement_dialog_content))
                    .sure(getResources().getString(R.string.agreement_dialog_agree_btn_title))
                    .cancel(getResources().getString(R.string.agreement_dialog_disagree_btn_title))
                    .setOnTipItemClickListener(new PrivateDialog.OnTipItemClickListener() {
                        @Override
                        public void cancelClick() {
                            // finishAffinity closes this activity and every activity below it in
                            // the same task.
                            finishAffinity();
                        }

                        @Override
                        public void sureClick() {
                            SharedPreferences.Editor mEdit = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                            mEdit.putBoolean(DIALOG_SHOW, true);
                            // commit writes synchronously, so the flag is stored before the ad
                            // starts and the next launch skips the dialog.
                            mEdit.commit();
                            startSplashAd();
                        }

                        @Override
                        public void userClick() {
                            intent = new Intent(SplashActivity.this, UserAgreementActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        }

                        @Override
                        public void privacyClick() {
                            intent = new Intent(SplashActivity.this, PrivacyPolicyActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        }
                    })
                    .create(context);
        } else {
            startSplashAd();
        }
    }

    private void startSplashAd() {

        //创建广告位
        topOnAd = new TopOnAd(SplashActivity.this);
        WX.regToWx(this);
        // Only onOk moves on to MainActivity. The other two callbacks take no action.
        topOnAd.showSplashAd(findViewById(R.id.splash_container), new TopOnAd.AdCallBack() {
            @Override
            public void onOk() {
                openMainActivity();
            }

            @Override
            public void onError() {
            }

            @Override
            public void onStart() {
            }
        });
    }

    public void openMainActivity() {

        // isFirstTime reads this field, so it has to be assigned before the check below.
        sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // Both branches start MainActivity with CLEAR_TOP and finish the splash. The first-run
        // branch also shows the toast and stores false with apply, which writes in the background.
        if (isFirstTime()) {

            Toast.makeText(this, R.string.welcome, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(SplashActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isFirstTime", false);
            editor.apply();
            finish();
        } else {


            Intent intent = new Intent(SplashActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Returns false at the first permission not granted, and true when the list is empty.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private boolean isFirstTime() {
        // A missing key counts as a first run, because the default is true.
        return sharedPreferences.getBoolean("isFirstTime", true);
    }
}
