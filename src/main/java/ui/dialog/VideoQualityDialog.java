/*
 * Dialog that lists a clip's video files, except those whose quality is "Auto", in sorted order,
 * each labelled with its quality and formatted size. onCreateDialog computes selectedIndex from
 * the stored quality preference before building the list, so the closest resolution is
 * preselected. onStart reads that index to disable the download button while nothing is chosen.
 * Item clicks set selectedFile. The download button hands the chosen file to the listener, or else
 * to the host activity if it implements the callback. Dismissal pauses the player when the host is
 * VideoClipActivity.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import br.mediathek.R;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.VideoFile;
import de.br.mediathek.video.VideoClipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class VideoQualityDialog extends DialogFragment {
	/**
	 * Receives the file chosen on download; the explicit listener wins over a host activity that
	 * implements this.
	 */
	public interface OnVideoFileSelectedListener {

		void onVideoFileSelected(VideoFile vf);
	}

	private ClipDetail clipDetail;
	/**
	 * Null until a list item is clicked; onDownloadClicked then falls back to selectedIndex.
	 */
	private VideoFile selectedFile;
	/**
	 * -1 means no preferred quality; otherwise an index valid in both adapters, which are filled
	 * in step.
	 */
	private int selectedIndex = -1;
	/**
	 * Held only in this instance, not in the arguments bundle; when null the host activity is
	 * tried instead.
	 */
	private OnVideoFileSelectedListener listener;

	/**
	 * Just a pointers to allow disabling the positive button until a selection is made
	 */
	private void setPositiveButtonEnabled(boolean enable){
		// getDialog is null before onCreateDialog has produced the dialog, so calls before then do
		// nothing.
		AlertDialog b = (AlertDialog)getDialog();
		if(b != null){
			Button positiveButton = b.getButton(DialogInterface.BUTTON_POSITIVE);
			positiveButton.setEnabled(enable);
		}
	}

	/* Listeners*/

	/**
	 * Called in Builder.setPositiveButton()
	 */
	private void onDownloadClicked(ArrayAdapter<VideoFile> videoFiles, DialogInterface dialog, int which) {
		// A preselected entry counts as a choice even if the user never clicked it.
		if(selectedFile == null){
			if(selectedIndex >= 0){
				selectedFile = videoFiles.getItem(selectedIndex); // Fall back to the preselected quality if no item was clicked
			}
		}

		OnVideoFileSelectedListener target = listener != null ? listener
				: (getActivity() instanceof OnVideoFileSelectedListener ? (OnVideoFileSelectedListener) getActivity() : null);
		// With no chosen file or no receiver, the dialog just closes without a callback.
		if (selectedFile != null && target != null) {
			target.onVideoFileSelected(selectedFile);
		}
		dialog.dismiss();
	}

	/**
	 * Handles the cancel button.
	 */
	private static void onCancelClicked(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/**
	 * Reacts on user clicking a list item.
	 */
	private void onQualityItemClicked(ArrayAdapter<VideoFile> videoFiles, DialogInterface dialog, int which) {
		// Negative positions are ignored; a real row both records the file and enables download.
		if (which >= 0) {
			selectedFile = videoFiles.getItem(which);
			setPositiveButtonEnabled(true);
		}
	}

	/* STUFF THAT could be moved to util classes, but never mind*/
	private static int findClosestIndex(int desiredValue, List<Integer> listOfValues) {
		// The list must be non-empty, because element 0 is read unconditionally. The strict <
		// keeps the earlier index on ties. For desired 720 and [540, 900], both differ by 180, so
		// the result is 0. For [360, 720, 1080] the result is 1.
		int bestIndex = 0;
		int bestValue = Math.abs(listOfValues.get(0) - desiredValue);

		for (int i = 1; i < listOfValues.size(); i++) {
			int altValue = Math.abs(listOfValues.get(i) - desiredValue);
			if (altValue < bestValue) {
				bestValue = altValue;
				bestIndex = i;
			}
		}

		return bestIndex;
	}

	/// Get qualityIndex from preferences
	private int getPreferredQualityIndex(SharedPreferences sp, List<Integer> videoResolutions){
		// The "ask" value is both the default and the marker for having no preference.
		String defaultQualityValue = getString(R.string.download_quality_ask_value);
		String storedQualityValue = sp.getString(getString(R.string.pref_key_download_video_quality), defaultQualityValue);

		// Returns -1 for the ask value, an empty string or no loaded resolutions, which leaves the
		// list unselected.
		if (storedQualityValue != null && storedQualityValue.length() > 0 && !storedQualityValue.equals(defaultQualityValue)
				&& !videoResolutions.isEmpty()) {
			// The stored preference is parsed as a resolution number and matched against the
			// loaded options.
			int storedResolution = Integer.valueOf(storedQualityValue);
			return findClosestIndex(storedResolution, videoResolutions);
		}
		return -1;	// Nothing preferred
	}


	/* Adds a left margin to the positive button */

	private static void styleConfirmButton(AlertDialog dialog, DialogInterface obtainedDialog) {
		Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

		LinearLayout.LayoutParams layoutParams =
				new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The dimension resource is converted to pixels and rounded to an int left margin.
		layoutParams.setMargins(Math.round(dialog.getContext().getResources().getDimension(R.dimen.dialog_btn_left_margin)), 0, 0, 0);
		b.setLayoutParams(layoutParams);
	}


	/**
	 * The clip travels in the arguments under "KEY_CLIP" and is read back in onCreateDialog.
	 */
	public static VideoQualityDialog newInstance(Clip clip, OnVideoFileSelectedListener listener) {
		VideoQualityDialog frag = new VideoQualityDialog();
		Bundle args = new Bundle();
		args.putParcelable("KEY_CLIP", clip);
		frag.setArguments(args);
		frag.setListener(listener);
		return frag;
	}

	// Construct Dialog
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Clip clip = getArguments().getParcelable("KEY_CLIP");
		clipDetail = new ClipDetail(clip);

		Page<VideoFile> videoFiles = clipDetail.getVideoFiles();
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);

		builder.setNegativeButton(getString(R.string.text_cancel), (dialog, which) -> onCancelClicked(dialog, which));

		// Video quality dialog's types
		ArrayAdapter<VideoFile> videoFilesAdapter = new ArrayAdapter<>(getContext(), R.layout.select_video_quality_dialog);
		ArrayAdapter<String> videoFilesLabelsAdapter = new ArrayAdapter<>(getContext(), R.layout.select_video_quality_dialog);
		List<Integer> loadedOptionsVideoResolution = new ArrayList<>();

		if (videoFiles != null) {
			// Sorts the page's list in place by VideoFile's natural order, before the adapters are
			// filled, so the rows follow that order.
			Collections.sort(videoFiles.getItems());

			for (VideoFile videoFile : videoFiles) {
				// "Auto" entries are left out of all three lists, keeping the file, label and
				// resolution at equal indices.
				if (!"Auto".equals(videoFile.getQuality())) {
					videoFilesAdapter.add(videoFile);
					videoFilesLabelsAdapter.add(videoFile.getQuality() + formatFileSize(videoFile.getFileSize()));
					if (!"Auto".equals(videoFile.getQuality())){
						loadedOptionsVideoResolution.add(videoFile.getVideoResolution());
					}
				}
			}
		}
		// Must run before buildDialog, because setSingleChoiceItems takes this index as the
		// checked row.
		this.selectedIndex = getPreferredQualityIndex(sharedPreferences, loadedOptionsVideoResolution);
		buildDialog(builder, videoFilesAdapter, videoFilesLabelsAdapter);

		// Configure Dialog
		final AlertDialog dialog = builder.create();
		// Styling waits for the show event because the positive button is only available once the
		// dialog is shown.
		dialog.setOnShowListener(dialogInterface -> styleConfirmButton(dialog, dialogInterface));

		return dialog;
	}

	/**
	 * Call this from outside the constructor if you have to.
	 */
	public void setListener(OnVideoFileSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);

		FragmentActivity activity = getActivity();
		if (activity instanceof VideoClipActivity) {
			((VideoClipActivity) activity).pausePlayer();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// super.onStart shows the dialog, so the button exists here; it stays disabled only
		// without a preselection.
		if(this.selectedIndex < 0){
			setPositiveButtonEnabled(false);
		}
	}

	private void buildDialog(AlertDialog.Builder builder, ArrayAdapter<VideoFile> videoFiles, ArrayAdapter<String> labelArr) {
		// The labels drive the visible rows, while clicks map the same position into the VideoFile
		// adapter.
		builder.setSingleChoiceItems(labelArr, this.selectedIndex, (dialog, which) -> onQualityItemClicked(videoFiles, dialog, which))
				.setPositiveButton(R.string.download, (dialog, which) -> onDownloadClicked(videoFiles, dialog, which));
	}

	/** Format file to be human readible
	 * @param fileSize raw filesize in Bytes
	 * @return format e.g.: " (193,1 MB)"
	 */
	private String formatFileSize(long fileSize) {
		// 0 yields no suffix, and values below 1000 print in plain bytes.
		if (fileSize == 0) {
			return "";
		}
		if (fileSize < 1000) {
			return " (" + fileSize + " B)";
		}

		final double inputFileSize = fileSize;
		// The exponent is the count of whole powers of 1000 in the size. For 193100000 bytes, log
		// ratio ≈ 2.78, so exp is 2 and the prefix is 'M'.
		int exp = (int) (Math.log(inputFileSize) / Math.log(1000));
		char pre = "kMGTPE".charAt(exp - 1);
		// The German locale forces a decimal comma. 193100000 / 1000² = 193.1 gives " (193,1 MB)".
		return String.format(Locale.GERMANY, " (%.1f %sB)", fileSize / Math.pow(1000, exp), pre);
	}

}
