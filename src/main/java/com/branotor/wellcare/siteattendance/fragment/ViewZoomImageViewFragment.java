/*
 * Shows one image that Picasso loads from the URL in the fragment's arguments. The title sits on a
 * toolbar whose back arrow pops the parent's back stack.
 */
package com.branotor.wellcare.siteattendance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.branotor.wellcare.siteattendance.R;
import com.squareup.picasso.Picasso;

/**
 * One document image at full size under a toolbar with its title. Arguments: Img_URL and Title.
 */
public class ViewZoomImageViewFragment extends Fragment {

    /**
     * Takes the caller's bundle as it is, and the bundle must hold the two keys read in
     * onCreateView.
     */
    public static ViewZoomImageViewFragment newInstance(Bundle args) {
        ViewZoomImageViewFragment instance = new ViewZoomImageViewFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_view_zoom_image, container, false);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(getArguments().getString("Title"));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popBackStack removes the top entry, so this closes the view only when it was
                // added with addToBackStack.
                getParentFragmentManager().popBackStack();
            }
        });
        ImageView imgZoom = rootView.findViewById(R.id.img_zoom);
        // A failed load shows img_no_image in place of the picture.
        Picasso.get().load(getArguments().getString("Img_URL")).error(R.drawable.img_no_image).into(imgZoom);
        return rootView;
    }
}
