/*
 * Shows a four-column grid of entries taken from AppConstants and switches among JPG, PNG, WEBP
 * and PDF fragments when an entry is tapped. All four fragments go into one container at startup
 * with only the JPG one visible. After that, a selection shows the chosen fragment and hides the
 * active one, so no fragment is recreated and each keeps its state. activeFragment always names
 * the visible fragment, and showFragment depends on it to know what to hide.
 */
package com.synezo.photoeditor.activities;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.synezo.photoeditor.AdAdmob;
import com.synezo.photoeditor.R;
import com.synezo.photoeditor.adapter.DisplayDataAdapter;
import com.synezo.photoeditor.baseClass.BaseActivity;
import com.synezo.photoeditor.databinding.ActivityImageDetailsBinding;
import com.synezo.photoeditor.fragments.JPGFragment;
import com.synezo.photoeditor.fragments.PDFFragment;
import com.synezo.photoeditor.fragments.PNGFragment;
import com.synezo.photoeditor.fragments.WEBPFragment;
import com.synezo.photoeditor.model.DisplayData;
import com.synezo.photoeditor.model.ImageModel;
import com.synezo.photoeditor.utils.AppConstants;
import com.synezo.photoeditor.utils.RecyclerItemClick;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailsActivity extends BaseActivity implements RecyclerItemClick {

    List<DisplayData> displayDataList;

    DisplayDataAdapter adapter;
    ActivityImageDetailsBinding binding;
    String imgType = "";
    boolean isGet;
    FragmentManager fragmentManager;
    Fragment activeFragment;

    JPGFragment jpgFragment;
    PNGFragment pngFragment;
    PDFFragment pdfFragment;
    WEBPFragment webpFragment;
    List<ImageModel> imageModelList;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_details);
        new AdAdmob(this).BannerAd(binding.banner, this);
        AdAdmob.FullscreenAd_Counter(this);
        AppConstants.loadAd(this);
    }

    @Override
    protected void setToolBar() {
        setSupportActionBar(binding.tools.toolBar);
        binding.tools.title.setText(getResources().getString(R.string.titletool));
        binding.tools.imgBack.setImageResource(R.drawable.ic_back);
        binding.tools.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initMethods() {
        displayDataList = new ArrayList<>();
        imageModelList = new ArrayList<>();

        imgType = getIntent().getStringExtra("imgType");
        isGet = getIntent().getBooleanExtra("bools", false);

        displayDataList = AppConstants.getList();
        // initFragments must run before any tap, since openFragmentUsingPos uses the fragment
        // fields it assigns.
        initFragments();
        // Marks the first entry so the selection matches the JPG fragment that initFragments shows.
        displayDataList.get(0).setSelected(true);
        setAdapter();
    }

    private void setAdapter() {

        // Four columns, one for each of the four fragments.
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recycler.setHasFixedSize(true);
        adapter = new DisplayDataAdapter(this, displayDataList, this);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void onItemClicked(int pos) {
        openFragmentUsingPos(pos);
    }



    /**
     * The mapping is 0 JPG, 1 PNG, 2 WEBP, 3 PDF, so WEBP comes before PDF. Any other position
     * changes nothing.
     */
    private void openFragmentUsingPos(int pos) {

        if (pos == 0) {
            showFragment(jpgFragment);
        } else if (pos == 1) {
            showFragment(pngFragment);
        } else if (pos == 2) {
            showFragment(webpFragment);
        } else if (pos == 3) {
            showFragment(pdfFragment);
        }
    }

    /**
     * Re-selecting the visible fragment is a no-op. Otherwise, with JPG active, tapping position 2
     * shows webpFragment and hides jpgFragment in one transaction, then records webpFragment as
     * active.
     */
    private void showFragment(Fragment mFragment) {
        if (mFragment != activeFragment) {
            fragmentManager.beginTransaction().show(mFragment).hide(activeFragment).commit();
            activeFragment = mFragment;
        }
    }

    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        jpgFragment = new JPGFragment();
        pngFragment = new PNGFragment();
        webpFragment = new WEBPFragment();
        pdfFragment = new PDFFragment();

        // Each add is its own commit. Commits run in the order issued, so JPG is added first and
        // stays the only visible fragment in the container.
        fragmentManager.beginTransaction().add(R.id.frame, jpgFragment).show(jpgFragment).commit();
        activeFragment = jpgFragment;
        fragmentManager.beginTransaction().add(R.id.frame, pngFragment).hide(pngFragment).commit();
        fragmentManager.beginTransaction().add(R.id.frame, webpFragment).hide(webpFragment).commit();
        fragmentManager.beginTransaction().add(R.id.frame, pdfFragment).hide(pdfFragment).commit();
    }


}
