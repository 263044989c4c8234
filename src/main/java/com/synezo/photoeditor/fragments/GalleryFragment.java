/*
 * Lists the device's images grouped into albums and lets the user pick one image to hand to
 * CompressImageActivity. Once the view exists, a background task queries MediaStore into
 * imageDirs. The main thread then attaches two lists: an album list driven by DirectoryAdapter and
 * a three-column grid that reads imageInfos. Tapping an album copies its images into imageInfos
 * and switches panels. Tapping a grid cell updates imageInfosSelected, which checkCount,
 * previewImage and ok read. Several methods show or hide views that belong to the host activity,
 * and the cast in the loaders requires that host to be a BaseActivity.
 */
package com.synezo.photoeditor.fragments;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.albevio.compressphoto.activities.CompressImageActivity;
import com.synezo.photoeditor.R;
import com.synezo.photoeditor.baseClass.BaseActivity;
import com.synezo.photoeditor.databinding.FragmentGalleryBinding;
import com.synezo.photoeditor.databinding.ItemDirectoryBinding;
import com.synezo.photoeditor.model.ImageDir;
import com.synezo.photoeditor.model.ImageInfo;
import com.synezo.photoeditor.utils.AppConstants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GalleryFragment extends Fragment {

    /**
     * Assigned in onCreateView, so every method that touches the layout must run after the view is
     * created.
     */
    FragmentGalleryBinding binding;
    DirectoryAdapter adapter;

    /**
     * The grid's click handler keeps this list to at most one entry by clearing it before each new
     * pick. It is sent as a Parcelable extra, so ImageInfo is Parcelable.
     */
    public ArrayList<ImageInfo> imageInfosSelected = new ArrayList<>();

    /**
     * Grid position of the current pick, kept so the old cell can be redrawn when another cell
     * replaces it. It is reset to 0 on deselect, when there is nothing to redraw.
     */
    public int imageInfosSelectedIndex;
    /**
     * Images of the album that is open. It stays null until getImagesData runs, and the grid
     * adapter reads it live on every bind and count.
     */
    ArrayList<ImageInfo> imageInfos;
    ArrayList<ImageDir> imageDirs = new ArrayList<>();
    MenuItem menuItem;
    CardView card;
    TextView txtCount;

    /**
     * Scratch index of the matching album during the scan in getImagesData. It is never read
     * outside that loop.
     */
    int albumIndex = -1;

    /**
     * Used only for album row labels. The grid header in setImagesAdapter still shows the raw
     * directory name.
     */
    Map<String, String> englishToChineseMap = new HashMap<>();






    public GalleryFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);


        // Filled before the view exists, so the map is complete by the time any album row binds.
        setEnglishToChineseMap();


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Passes attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false);

        return binding.getRoot();

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Loading starts as soon as the view exists. The progress bar and disabled controls cover
        // the wait.
        openDisposalToGetImages();





        // Returns to the album list but keeps the grid contents and the current selection.
        binding.linMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.relAlbimList.setVisibility(View.VISIBLE);
                binding.relGalleryList.setVisibility(View.GONE);
            }
        });


    }
    /**
     * Keys must match bucket display names exactly and case-sensitively, which is why both
     * spellings of the compress folder are listed.
     */
    private void setEnglishToChineseMap() {
        englishToChineseMap.put("WeiXin","微信");
        englishToChineseMap.put("Pictures", "照片");
        englishToChineseMap.put("Compress Photo", "压缩照片");
        englishToChineseMap.put("CompressPhoto", "压缩照片");
        englishToChineseMap.put("Screenshots", "屏幕截图");
        englishToChineseMap.put("Camera", "拍照");
    }

    // 根据英文名称获取对应的中文名称的方法
    private String getChineseAlbumName(String albumName) {
        String chineseName = englishToChineseMap.get(albumName);
        return chineseName != null ? chineseName : albumName; // 如果找不到对应的中文名，则返回原英文名
    }
    /**
     * Returns false when it consumed the back press, either by closing the preview or by leaving
     * the grid for the album list. Otherwise it returns true. A missing host view makes
     * findViewById return null, and the resulting exception is swallowed, so that case also yields
     * true.
     */
    public boolean isBackPress() {
        try {
            // The full-screen preview is checked before the grid because it sits on top of it.
            if (getActivity().findViewById(R.id.photoView).getVisibility() == View.VISIBLE) {
                getActivity().findViewById(R.id.photoView).setVisibility(View.GONE);
                getActivity().findViewById(R.id.content).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.ft_view).setVisibility(View.VISIBLE);


                getActivity().findViewById(R.id.tabLayout).setVisibility(View.VISIBLE);

                return false;
            } else if (binding.relGalleryList.getVisibility() == View.VISIBLE) {

                binding.relAlbimList.setVisibility(View.VISIBLE);
                binding.relGalleryList.setVisibility(View.GONE);


                // The footer is hidden here because setImagesAdapter shows it only while an
                // album's grid is open.
                getActivity().findViewById(R.id.ft_view).setVisibility(View.GONE);


                return false;
            }

        } catch (Exception e) {
        }
        return true;
    }



    /**
     * Shows only the first selected image in the host's PhotoView and hides the surrounding host
     * views. isBackPress reverses these visibility changes.
     */
    public void previewImage() {
        if (imageInfosSelected.size() == 0) {
            Toast.makeText(getContext(), R.string.no_photo_prompt_selected, Toast.LENGTH_SHORT).show();
            return;
        }
        // Show and hide both run in the same main-thread pass around setImageURI, so the spinner
        // is not drawn for a separate frame.
        showProgressBar();

        getActivity().findViewById(R.id.content).setVisibility(View.GONE);


        getActivity().findViewById(R.id.tabLayout).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ft_view).setVisibility(View.GONE);


        getActivity().findViewById(R.id.photoView).setVisibility(View.VISIBLE);

        ((PhotoView) getActivity().findViewById(R.id.photoView)).setImageURI(imageInfosSelected.get(0).getUri());


        hideProgressBar();


    }

    /**
     * Hands the selection to the compress screen. The options-menu card does the same thing but
     * without the empty check.
     */
    public void ok() {


        if (imageInfosSelected.size() == 0) {
            Toast.makeText(getContext(), R.string.no_photo_prompt_selected, Toast.LENGTH_SHORT).show();
            return;
        }

        showProgressBar();


        Intent intent = new Intent(getActivity(), CompressImageActivity.class);


        // The same keys and values are used by the card click in onCreateOptionsMenu.
        intent.putParcelableArrayListExtra("imageList", imageInfosSelected);


        intent.putExtra("boolean", true);

        startActivity(intent);
        // Finishing the host removes the picker from the back stack, so back from the compress
        // screen does not return here.
        getActivity().finish();


        hideProgressBar();


    }








    /**
     * getImagesData runs on an io thread, and setAdapter runs on the main thread only after it
     * succeeds. The subscription is added to the host activity's composite disposable, so
     * disposing that composite stops delivery.
     */
    private void openDisposalToGetImages() {
        showProgressBar();


        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(
                () -> {

                    getImagesData(getActivity());


                    // The Boolean is ignored. A value is returned because RxJava 2 fromCallable
                    // treats a null result as an error.
                    return false;


                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    hideProgressBar();


                    setAdapter();


                }, (error) -> {
                    hideProgressBar();
                    // Any exception from the query lands here, not only a denied permission, and
                    // every case shows the same permission message.
                    Toast.makeText(getContext(), R.string.images_read_permission_not_allowed_please_allow_permission, Toast.LENGTH_LONG).show();
                }));


    }


    /**
     * Sets enabled on the view and, depth first, on every descendant. For example, a layout
     * holding a button and a nested layout with a text view updates all four views.
     */
    private void setViewInteract(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (!(view instanceof ViewGroup)) return;

        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            setViewInteract(child, enabled);
        }
    }


    private void showProgressBar() {
        // Blocks taps on the whole container while a load runs.
        setViewInteract(binding.rlContainer, false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        setViewInteract(binding.rlContainer, true);
        binding.progressBar.setVisibility(View.GONE);
    }


    /**
     * Called from the io thread. It rebuilds imageInfos and imageDirs from a newest-first query.
     * An album's first image adds to its list without incrementCount, so the starting count comes
     * from ImageDir. Each later image of the same album adds to the list, bumps the count and
     * overwrites the cover URI. The cover therefore ends up as the oldest image: for Camera with
     * files modified at 300, 200 and 100, the cover is the one at 100.
     */
    public void getImagesData(Context context) {


        imageInfos = new ArrayList<>();
        // A recreated view loads again, so the albums start afresh instead of counting twice.
        imageDirs = new ArrayList<>();


        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.BUCKET_ID}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");


        // An empty or failed query leaves both lists empty, so the album list shows no rows.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {

                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));

                long fileSize ;
                long dateModified;
                String directoryName;


                fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                directoryName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));

                // Images without a bucket name are grouped under a localized fallback label
                // instead of a null name.
                if (directoryName==null)
                {

                    directoryName=getContext().getString(R.string.no_nam);
                }
                // Builds the image's content URI from its row id: id 42 gives the external images
                // URI followed by /42.
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));


                ImageDir imageDir = new ImageDir(directoryName, bucketId);
                // Lookup relies on ImageDir equality and scans the list linearly for each row.
                if (imageDirs.contains(imageDir)) {


                    albumIndex = imageDirs.indexOf(imageDir);


                    imageDirs.get(albumIndex).setUri(uri);
                    imageDirs.get(albumIndex).incrementCount();


                    imageDirs.get(albumIndex).addInfoImages(new ImageInfo(fileSize, dateModified, uri));
                } else {
                    imageDir.setBucketId(bucketId);


                    imageDir.getArrayList().add(new ImageInfo(fileSize, dateModified, uri));

                    imageDir.setUri(uri);


                    imageDirs.add(imageDir);
                }




            }
        }
        // Closed whether or not rows were read.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Runs on the main thread after loading. The grid adapter captures no data of its own; it
     * reads imageInfos on each call, so setImagesAdapter only needs to refill that list and
     * notify.
     */
    private void setAdapter() {


        adapter = new DirectoryAdapter(getActivity());


        // Three columns of image cells.
        binding.videoList.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        binding.videoListAlbums.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.videoListAlbums.setHasFixedSize(true);

        binding.videoListAlbums.setAdapter(adapter);



        try {
            binding.videoList.setAdapter(new RecyclerView.Adapter() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

                    return new ImagePickHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_image, viewGroup, false));
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

                    // This adapter creates only ImagePickHolder, so the check always passes.
                    if (viewHolder instanceof ImagePickHolder) {
                        ((ImagePickHolder) viewHolder).txtSize.setText(AppConstants.formatSize(imageInfos.get(i).getSize()));



                        Glide.with(getActivity()).load(imageInfos.get(i).getUri()).into(((ImagePickHolder) viewHolder).imageView);


                        // The selected flag drives both the check mark and the overlay, so a
                        // recycled cell never keeps a stale mark.
                        if (imageInfos.get(i).isSelected()) {
                            ((ImagePickHolder) viewHolder).imgCheck.setVisibility(View.VISIBLE);
                            ((ImagePickHolder) viewHolder).rels.setVisibility(View.VISIBLE);
                        } else {
                            ((ImagePickHolder) viewHolder).imgCheck.setVisibility(View.GONE);
                            ((ImagePickHolder) viewHolder).rels.setVisibility(View.GONE);
                        }

                    }

                }

                @Override
                public int getItemCount() {
                    // imageInfos is non-null here because setAdapter runs only after getImagesData
                    // has assigned it.
                    return imageInfos.size();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Size text shows the first selected item's getSize value formatted as a size, which
     * matches single-choice selection.
     */
    public void checkCount() {
        // With nothing selected, the size reads 0kb and the button takes its disabled look. The
        // text colour changes only on API 23 and up, where Context.getColor exists.
        if (imageInfosSelected.size() == 0) {
            ((TextView) getActivity().findViewById(R.id.image_size)).setText("0kb");
            getActivity().findViewById(R.id.ok_btn).setBackground(getActivity().getDrawable(R.drawable.btn_disabled_back));

            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                ((TextView) getActivity().findViewById(R.id.ok_btn_text)).setTextColor(getActivity().getColor(R.color.grey));
            }
        } else {
            getActivity().findViewById(R.id.ok_btn).setBackground(getActivity().getDrawable(R.drawable.text_back));

            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                ((TextView) getActivity().findViewById(R.id.ok_btn_text)).setTextColor(getActivity().getColor(R.color.white));
            }
            ((TextView) getActivity().findViewById(R.id.image_size)).setText(AppConstants.formatSize(imageInfosSelected.get(0).getSize()));

        }


    }

    /**
     * Refills imageInfos with the album at the given position, then switches from the album list
     * to the grid. Clearing and notifying first empties the grid at once, before the background
     * copy finishes. Panel switch, header text, refresh and footer all wait for the main-thread
     * callback.
     */
    public void setImagesAdapter(final int position) {

        imageInfos.clear();


        if (binding.videoList.getAdapter() != null) {
            binding.videoList.getAdapter().notifyDataSetChanged();
        }


        showProgressBar();




        ((BaseActivity) getActivity()).disposable.add(Observable.fromCallable(
                () -> {

                    for (ImageInfo imageInfo : imageDirs.get(position).getArrayList()) {


                        // Selection flags are recomputed from imageInfosSelected on each open, so
                        // reopening an album shows the current pick.
                        if (imageInfosSelected.contains(imageInfo)) {
                            imageInfo.setSelected(true);
                        } else {
                            imageInfo.setSelected(false);
                        }

                        imageInfos.add(imageInfo);

                    }


                    return false;


                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    hideProgressBar();

                    binding.relAlbimList.setVisibility(View.GONE);
                    binding.relGalleryList.setVisibility(View.VISIBLE);


                    // Uses the raw name, for example ".../ Camera", not the translated label.
                    binding.folderName.setText(".../ " + imageDirs.get(position).getDirName());


                    if (binding.videoList.getAdapter() != null) {
                        binding.videoList.getAdapter().notifyDataSetChanged();
                    }


                    getActivity().findViewById(R.id.ft_view).setVisibility(View.VISIBLE);


                }));


    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The next item starts hidden. Its action view holds the card that launches compression
        // and a count label.
        inflater.inflate(R.menu.next_menu, menu);
        menuItem = menu.findItem(R.id.next);

        menuItem.setVisible(false);
        View actionView = menuItem.getActionView();
        card = actionView.findViewById(R.id.card);
        txtCount = actionView.findViewById(R.id.txtCount);





        // Same launch as ok(), but with no empty check and no progress bar.
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CompressImageActivity.class);


                intent.putParcelableArrayListExtra("imageList", imageInfosSelected);


                intent.putExtra("boolean", true);

                startActivity(intent);
                getActivity().finish();
            }
        });


        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * The click handler toggles a cell. Tapping a selected cell removes it and unflags it. Tapping
     * an unselected cell first unflags and clears any previous pick, redraws the old cell, then
     * records the new one. For example, with position 2 picked, tapping 5 redraws 2, sets the
     * index to 5 and leaves only item 5 selected. Tapping 5 again empties the list.
     */
    public class ImagePickHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView txtSize;
        ImageView imgCheck;
        LinearLayout rels;

        public ImagePickHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            txtSize = itemView.findViewById(R.id.txtSize);
            imgCheck = itemView.findViewById(R.id.imgCheck);
            rels = itemView.findViewById(R.id.rels);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (imageInfos.get(getAdapterPosition()).isSelected()) {

                        imageInfosSelected.remove(imageInfos.get(getAdapterPosition()));

                        imageInfos.get(getAdapterPosition()).setSelected(false);
                        imageInfosSelectedIndex = 0;


                    } else {


                        if (imageInfosSelected.size() > 0) {

                            // The old item is unflagged before the clear so its cell redraws
                            // without the check mark.
                            imageInfosSelected.get(0).setSelected(false);

                            imageInfosSelected.clear();

                            binding.videoList.getAdapter().notifyItemChanged(imageInfosSelectedIndex);


                        }


                        imageInfosSelectedIndex = getAdapterPosition();

                        imageInfosSelected.add(imageInfos.get(getAdapterPosition()));


                        imageInfos.get(getAdapterPosition()).setSelected(true);
                    }
                    // Updates the host's size text and button state from the new selection before
                    // the tapped cell redraws.
                    checkCount();
                    binding.videoList.getAdapter().notifyItemChanged(getAdapterPosition());

                }
            });
        }



    }


    /**
     * Binds one row per entry of imageDirs. The context is the host activity, which is passed to
     * Glide and to the inflater.
     */
    public class DirectoryAdapter extends RecyclerView.Adapter {

        Context context;

        public DirectoryAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            return new DirectoryHolder(LayoutInflater.from(context).inflate(R.layout.item_directory, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            // The cast is safe because onCreateViewHolder creates only DirectoryHolder.
            DirectoryHolder directoryHolder = (DirectoryHolder) viewHolder;




                Glide.with(context).load(imageDirs.get(i).getUri()).into(directoryHolder.directoryBinding.imageView);

                // Shows the translated name when the map has one; otherwise it shows the bucket
                // name as it is.
                directoryHolder.directoryBinding.txtName.setText(getChineseAlbumName(imageDirs.get(i).getDirName()));
                directoryHolder.directoryBinding.txtAlbumCount.setText(imageDirs.get(i).getCountS());


        }



        @Override
        public int getItemCount() {
            return imageDirs.size();
        }

        public class DirectoryHolder extends RecyclerView.ViewHolder {

            ItemDirectoryBinding directoryBinding;

            public DirectoryHolder(@NonNull View itemView) {
                super(itemView);

                // Binds the inflated item_directory root, so directoryBinding exposes that
                // layout's views.
                directoryBinding = DataBindingUtil.bind(itemView);


                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Opens the album at this row's current adapter position.
                        setImagesAdapter(getAdapterPosition());


                    }
                });
            }

        }





    }
}
