/*
 * Hosts print preview: it owns a PrintPreviewJob, shows a gallery fragment, opens an image viewer
 * when an image is chosen, and finishes with the chosen pages or on cancel. On first creation the
 * job is built from the media resolved from the launching intent. After recreation it is rebuilt
 * from the render path and original name saved in onSaveInstanceState. The job binds to the
 * preview service in onStart and unbinds in onStop. It is finished there only if the activity is
 * finishing, so a job that is only being recreated stays with the service.
 */
package com.syveza.printPreview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.syveza.motoprint.mobile.R;

import unnamed.ImageGalleryFragment;
import unnamed.ParcelableWrapper;
import unnamed.ParcelableData;
import unnamed.DocumentListener;
import unnamed.Holder;
import unnamed.ResultCallback3;
import unnamed.ImageProvider;
import unnamed.PageSelectionListener;
import unnamed.ImageViewerFragment;
import unnamed.IntentMediaResolver;

/**
 *	PrintPreviewActivity hosts the UI and instantiates the 'PrintPreviewJob'. The user can view document thumbnails from which he
 * can select pages to print or take another action.
 */

public class PrintPreviewActivity extends FragmentActivity implements Holder<ImageViewerFragment>,
	ResultCallback3, PageSelectionListener {
	
	/**
	 * Never changed here, so getValue returns null and onResult always adds a new viewer fragment.
	 */
	private boolean	singlePane							= true;
	private PrintPreviewJob	currentJob;

	/**
	 * Returns the launching intent with result code 2; the "pages" extra is added only when pages
	 * is non-null.
	 */
	private void finishWithPages(int[] pages) {
		Intent intent = getIntent();
		if (pages != null) {
			intent.putExtra("pages", pages);
		}
		setResult(2, intent);
		finish();
	}

	private ParcelableWrapper getJobSettingsExtra() {
		return (ParcelableWrapper) getIntent().getParcelableExtra("com.syveza.printApp.JOB_SETTINGS");
	}

	private ImageGalleryFragment getGalleryFragment() {
		FragmentManager fm = getSupportFragmentManager();
		return fm != null ? (ImageGalleryFragment) fm.findFragmentByTag("ImageGallery") : null;
	}

	/**
	 * Registers the listener on the job before handing the job back as the provider; returns null
	 * before a job exists.
	 */
	@Override
	public ImageProvider getImageProvider(DocumentListener summary) {
		if (currentJob != null) {
			currentJob.setImageListener(summary);
		}
		return currentJob;
	}

	@Override
	public void onResult(int index, ParcelableData image) {
		FragmentManager fm = getSupportFragmentManager();
		ImageViewerFragment fragment = getValue();
		Bundle args = getIntent().getExtras();
		// Copies the launching intent's extras so that adding "current_image" leaves the intent
		// itself unchanged.
		Bundle bundle = args != null ? new Bundle(args) : new Bundle();
		bundle.putParcelable("current_image", image);
		if (fragment == null) {
			ImageViewerFragment viewer = new ImageViewerFragment();
			viewer.setArguments(bundle);
			// The viewer replaces the details container and goes on the back stack, so Back
			// returns to the gallery.
			fm.beginTransaction().replace(R.id.preview_details, viewer, "ViewImageTag").addToBackStack(null).commit();
		} else {
			fragment.seekTo(index, true);
		}
	}

	@Override
	public void cancel() {
		if (currentJob != null) {
			currentJob.finish();
		}
		finish();
	}

	@Override
	public void onPagesSelected(int[] pages) {
		if (currentJob != null) {
			currentJob.finish();
			finishWithPages(pages);
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		ImageGalleryFragment fragment = getGalleryFragment();
		// The gallery gets the first chance at Back; the default handling runs only if there is no
		// gallery or it does not consume the press.
		if (fragment != null ? !fragment.handleBack() : true)
			super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());

		FragmentManager fm = getSupportFragmentManager();
		if (savedInstanceState == null) {
			ImageGalleryFragment fragment = new ImageGalleryFragment();
			// true makes the job delete its files on finish; the gallery is added only here, since
			// after recreation the fragment manager restores it.
			currentJob = new PrintPreviewJob(IntentMediaResolver.resolveActivityIntent(this), getJobSettingsExtra(), true,
			                                 getString(R.string.print_preview_action));

			FragmentTransaction ft = fm.beginTransaction();
			ft.add(getContainerId(), fragment, "ImageGallery");
			ft.commit();
		} else {
			currentJob = new PrintPreviewJob(savedInstanceState.getString("PrintPreviewRenderDoc"),
			                                 savedInstanceState.getString("PrintPreviewOriginalName"),
			                                 getJobSettingsExtra(), true, getString(R.string.print_preview_action));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (currentJob != null) {
			// Read back in onCreate's restore branch; getPath may block until the
			// document-generating thread ends.
			outState.putString("PrintPreviewRenderDoc", currentJob.getPath());
			outState.putString("PrintPreviewOriginalName", currentJob.getOriginalName());
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Binding leads to onServiceConnected, where the job either starts generation or
		// reconnects.
		currentJob.bind(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		if (isFinishing()) {
			currentJob.finish();
		}
		currentJob.unbind(this);
	}
	
	/**
	 * In single pane the gallery sits in the details container, the same one the viewer later
	 * replaces.
	 */
	final int getContainerId() {
		return isSinglePane() ? R.id.preview_details : R.id.preview_selection;
	}
	
	final int getLayoutId() {
		return isSinglePane() ? R.layout.print_preview_single : R.layout.print_preview_dual;
	}
	
	public boolean isSinglePane() {
		return singlePane;
	}

	@Override
	public ImageViewerFragment getValue() {
		FragmentManager fm = getSupportFragmentManager();
		return isSinglePane() ? null : (ImageViewerFragment) fm.findFragmentByTag("ViewImageTag");
	}
}
