/*
 * A fragment that shows an employee's photo, Aadhaar front and back, and bank passbook images, and
 * opens a zoom fragment when one of them is tapped. onCreateView reads emp_ID from the arguments
 * and asks ApiController for the document list. The reply comes as a ViewDocumentEvent on EventBus
 * to onEvent, which stores the list and loads the first entry's URLs with Picasso. The fragment is
 * registered in onResume and unregistered in onPause, so an event that is posted while the
 * fragment is not registered does not reach onEvent.
 */
package com.branotor.wellcare.siteattendance.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.branotor.wellcare.siteattendance.R;
import com.branotor.wellcare.siteattendance.fragment.ViewZoomImageViewFragment;
import com.branotor.wellcare.siteattendance.rest.api.ApiController;
import com.branotor.wellcare.siteattendance.rest.event.ViewDocumentEvent;
import com.branotor.wellcare.siteattendance.rest.model.ViewDocumentModel;
import com.branotor.wellcare.siteattendance.utils.CommonUtils;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ViewDocumentActivity extends Fragment {

    private ImageView imgEmployee, imgAadhaarFront, imgAadhaarBack, imgBankPassbook, imgResignation;
    private ApiController apiController;
    private Integer empId;

    private View rootView;

    /**
     * Null until onEvent receives a non-empty list; after that it holds the most recent list.
     */
    private List<ViewDocumentModel.LstEmployeeImageDetail> lstEmployeeImageDetails;

    ProgressDialog progressDialog;

    /**
     * The arguments must be non-null, because onCreateView reads "emp_ID" from them without a
     * check.
     */
    public static ViewDocumentActivity newInstance(Bundle args) {
        ViewDocumentActivity instance = new ViewDocumentActivity();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_view_document, container, false);
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The host activity must be an AppCompatActivity, since its support action bar is replaced
        // with this toolbar.
        getActivity().setTitle("Document Details");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up pops the back stack and then finishes the host activity, so it closes the
                // whole screen rather than only an open zoom view.
                getActivity().getSupportFragmentManager().popBackStack();
                getActivity().finish();
            }
        });

        imgEmployee = (ImageView) rootView.findViewById(R.id.img_emp);
        imgAadhaarFront = (ImageView) rootView.findViewById(R.id.img_aadhar);
        imgAadhaarBack = (ImageView) rootView.findViewById(R.id.img_aadhaar_back);
        imgBankPassbook = (ImageView) rootView.findViewById(R.id.img_bank_passbook);

        Bundle bundle = getArguments();
        // When "emp_ID" is missing, the documents for id 0 are requested.
        empId = bundle.getInt("emp_ID", 0);
        bundle.getString("emp_NO", "");


        apiController = new ApiController();
        apiController.getDocumentList(empId);

        // lstEmployeeImageDetails is set only by onEvent, and every click handler reads its first
        // entry; until then a tap does nothing.
        imgEmployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lstEmployeeImageDetails == null) return;
                Bundle args = new Bundle();
                // The image URL and a caption are passed to the zoom fragment under "Img_URL" and
                // "Title".
                args.putString("Img_URL", lstEmployeeImageDetails.get(0).getEmployeeImageUrl());
                args.putString("Title", "Photo");
                showFragment(ViewZoomImageViewFragment.newInstance(args));

            }
        });
        imgAadhaarFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lstEmployeeImageDetails == null) return;
                Bundle args = new Bundle();
                args.putString("Img_URL", lstEmployeeImageDetails.get(0).getAadhaarImageFrontUrl());
                args.putString("Title", "Aadhaar Front");
                showFragment(ViewZoomImageViewFragment.newInstance(args));

            }
        });
        imgAadhaarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lstEmployeeImageDetails == null) return;
                Bundle args = new Bundle();
                args.putString("Img_URL", lstEmployeeImageDetails.get(0).getAadhaarImageBackUrl());
                args.putString("Title", "Aadhaar Back");
                showFragment(ViewZoomImageViewFragment.newInstance(args));

            }
        });

        imgBankPassbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lstEmployeeImageDetails == null) return;
                Bundle args = new Bundle();
                args.putString("Img_URL", lstEmployeeImageDetails.get(0).getBankpassBookImageUrl());
                args.putString("Title", "Bank details");
                showFragment(ViewZoomImageViewFragment.newInstance(args));

            }
        });


        return rootView;

    }

    /**
     * Called by EventBus for each ViewDocumentEvent delivered while the fragment is registered.
     */
    public void onEvent(ViewDocumentEvent event) {

        // A null or empty list leaves the images and the stored list as they were; when there are
        // several entries, only the first is shown.
        if (!CommonUtils.isNullOrEmpty(event.getViewDocumentModel().getLstEmployeeImageDetails())) {
            lstEmployeeImageDetails = event.getViewDocumentModel().getLstEmployeeImageDetails();
            setImageUrl(imgEmployee, event.getViewDocumentModel().getLstEmployeeImageDetails().get(0).getEmployeeImageUrl());
            setImageUrl(imgAadhaarFront, event.getViewDocumentModel().getLstEmployeeImageDetails().get(0).getAadhaarImageFrontUrl());
            setImageUrl(imgAadhaarBack, event.getViewDocumentModel().getLstEmployeeImageDetails().get(0).getAadhaarImageBackUrl());
            setImageUrl(imgBankPassbook, event.getViewDocumentModel().getLstEmployeeImageDetails().get(0).getBankpassBookImageUrl());
        }
    }

    private void setImageUrl(ImageView imgItem, String imgUrl) {
        // fit() with centerCrop() fills the view; a failed load shows img_no_image.
        Picasso.get().load(imgUrl).fit().centerCrop().error(R.drawable.img_no_image).into(imgItem);
    }


    /**
     * Adds the fragment on top of layout_container without replacing what is there, and pushes a
     * back-stack entry so that Back removes only the zoom view.
     */
    private void showFragment(Fragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_container, fragment)
                .addToBackStack("")
                .commit();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, which keeps the subscription tied
        // to the resumed state.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
