/*
 * Hosts a tabbed view pager whose pages are gallery fragments, and forwards the OK button, preview
 * button, photo-view taps and back presses to the page currently shown. The adapter is built in
 * initMethods, and the click handlers look it up only when tapped, so they always use the pager's
 * current adapter. addTabs adds a single album page, so every cast to GalleryFragment here hits
 * that page.
 */
package com.synezo.photoeditor.activities;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.synezo.photoeditor.AdAdmob;
import com.synezo.photoeditor.R;
import com.synezo.photoeditor.adapter.ViewPagerAdapter;
import com.synezo.photoeditor.baseClass.BaseActivity;
import com.synezo.photoeditor.databinding.ActivityGalleryBinding;
import com.synezo.photoeditor.fragments.GalleryFragment;

public class GalleryActivity extends BaseActivity{

    public ActivityGalleryBinding binding;
    ViewPagerAdapter adapter;
    GalleryFragment fragment;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);

        fragment=new GalleryFragment();

        // adapter is read when the button is tapped, not when the listener is set, so it is
        // already assigned by addTabs.
        binding.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GalleryFragment)adapter.getItem(binding.viewPager.getCurrentItem())).ok();
            }
        });
        binding.previewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GalleryFragment)adapter.getItem(binding.viewPager.getCurrentItem())).previewImage();
            }
        });
        new AdAdmob(this).BannerAd(binding.banner,this);
        AdAdmob.FullscreenAd_Counter(this);


    }

    @Override
    protected void setToolBar() {
        setSupportActionBar(binding.tools.toolBar);
        binding.tools.title.setText(getResources().getString(R.string.gallery));
        binding.tools.imgBack.setImageResource(R.drawable.ic_back);

        binding.tools.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The return value of isBackPress is ignored here, so a tap lets the fragment react but
        // never closes the activity.
        binding.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapter.getItem(binding.viewPager.getCurrentItem()) instanceof GalleryFragment){
                    ((GalleryFragment)adapter.getItem(binding.viewPager.getCurrentItem())).isBackPress();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the current page is a GalleryFragment, the activity closes only if isBackPress
        // returns true. A false result means the fragment used up the press.
        if(adapter.getItem(binding.viewPager.getCurrentItem()) instanceof GalleryFragment){
            if(((GalleryFragment)adapter.getItem(binding.viewPager.getCurrentItem())).isBackPress()){
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initMethods() {

       addTabs(binding.viewPager);
        // setupWithViewPager runs after the adapter is attached, so the tabs take their titles
        // from the adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void addTabs(ViewPager viewPager) {

        adapter=new ViewPagerAdapter(getSupportFragmentManager(),0);
        adapter.addFrag(new GalleryFragment(),getApplicationContext().getResources().getString(R.string.albums));
        viewPager.setAdapter(adapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result to the superclass, which routes results to any fragment that
        // started the request.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
