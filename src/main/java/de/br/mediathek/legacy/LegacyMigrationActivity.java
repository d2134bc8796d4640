/*
 * Runs a one-time migration of old bookmarks through a BookmarkMigrator and shows its progress,
 * driven by the migrator's PagedDataHolder<QueryParams> state. Two binding adapters read that
 * state to choose the title and description text; they test the same flags in the same order, so
 * the two always describe the same phase. onCreate binds the state, registers a one-shot callback
 * that leaves the screen when the first read finds nothing to migrate, and only then starts the
 * legacy read. The buttons start or retry the migration, ask before cancelling, or finish;
 * finishing opens the main activity and closes this one, and onStop cancels the migrator.
 */
package de.br.mediathek.legacy;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import app.databinding.BorderButtonsBinding;
import app.dialogs.ConfirmDialogFragment;

import br.mediathek.R;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.data.model.QueryParams;

import app.loader.BookmarkMigrator;
import app.loader.PagedDataHolder;

public class LegacyMigrationActivity extends AppCompatActivity {

	private Observable.OnPropertyChangedCallback migrationCallback;
	private BookmarkMigrator viewModel;

	/**
	 * Phases are decoded from flags: not sorted means the migration has not started, filtered
	 * means it is running, failed means it stopped with an error, and anything else means it
	 * finished, fully or in part.
	 */
	@BindingAdapter("description")
	public static void bindDescription(TextView textView, PagedDataHolder<QueryParams> state) {
		// Subscriptions are counted from the extras and favorites from the filters; later these
		// totals are compared with the offset and limit, which hold the counts migrated so far.
		final int subscriptions = state.getData().getExtras().size();
		final int favorites = state.getData().getFilters().size();

		if (!state.getData().isSorted()) {
			textView.setText(R.string.description_start_migration);

		} else {
			if (state.getData().isFiltered()) {
				// Each count gives a singular phrase for 1, a plural phrase for more, or null for
				// 0, so an empty category is left out of the text.
				String numFavsMsg = null;
				if (favorites != 0) {
					if (favorites == 1) {
						numFavsMsg = String.format(textView.getResources().getString(R.string.description_migration_fav_sg), favorites);
					} else {
						numFavsMsg = String.format(textView.getResources().getString(R.string.description_migration_fav_pl), favorites);
					}
				}

				String numSubsMsg = null;
				if (subscriptions != 0) {
					if (subscriptions == 1) {
						numSubsMsg = String.format(textView.getResources().getString(R.string.description_migration_sub_sg), subscriptions);
					} else {
						numSubsMsg = String.format(textView.getResources().getString(R.string.description_migration_sub_pl), subscriptions);
					}
				}

				// With both phrases present the two-part format is used; otherwise the single-part
				// format gets whichever phrase is non-null.
				if (numSubsMsg != null && numFavsMsg != null) {
					textView.setText(String.format(textView.getResources().getString(R.string.description_migration_is_in_progress), numFavsMsg, numSubsMsg));
				} else {
					textView.setText(String.format(textView.getResources().getString(R.string.description_migration_is_in_progress_sg), numSubsMsg != null ? numSubsMsg : numFavsMsg));
				}
			} else if (state.isFailed()) {

				textView.setText(R.string.description_migration_is_failed);

			} else {
				// Full success needs the offset to equal the favorites total and the limit to
				// equal the subscriptions total, e.g. 3 favorites and 2 subscriptions with offset
				// 3 and limit 2.
				int lastOffsetRead = state.getData().getOffset();
				int lastLimitRead = state.getData().getLimit();

				if (lastOffsetRead == state.getData().getFilters().size() &&
						lastLimitRead == state.getData().getExtras().size()) {
					textView.setText(R.string.description_migration_success);
				} else {

					// For partial success each phrase is given the migrated count and the total,
					// e.g. offset 1 of 3 favorites passes 1 and 3.
					String numFavsMsg = null;
					if (favorites != 0) {
						if (favorites == 1) {
							numFavsMsg = String.format(textView.getResources().getString(R.string.description_migration_part_success_fav_sg), lastOffsetRead, favorites);
						} else {
							numFavsMsg = String.format(textView.getResources().getString(R.string.description_migration_part_success_fav_pl), lastOffsetRead, favorites);
						}
					}

					String numSubsMsg = null;
					if (subscriptions != 0) {
						if (subscriptions == 1) {
							numSubsMsg = String.format(textView.getResources().getString(R.string.description_migration_part_success_sub_sg), lastLimitRead, subscriptions);
						} else {
							numSubsMsg = String.format(textView.getResources().getString(R.string.description_migration_part_success_sub_pl), lastLimitRead, subscriptions);
						}
					}

					// Here the choice between formats is made from the totals rather than from
					// which phrases were built, which gives the same result because a phrase is
					// null exactly when its total is 0.
					if (favorites != 0 && subscriptions != 0) {
						textView.setText(String.format(textView.getResources().getString(R.string.description_migration_part_success_pl), numFavsMsg, numSubsMsg));
					} else {
						textView.setText(String.format(textView.getResources().getString(R.string.description_migration_part_success_sg), numFavsMsg == null ? numSubsMsg : numFavsMsg));

					}
				}
			}
		}
	}

	@BindingAdapter("title")
	public static void bindTitle(TextView textView, PagedDataHolder<QueryParams> state) {
		// Same branch order as bindDescription, so the title and description never disagree about
		// the phase.
		if (!state.getData().isSorted()) {
			textView.setText(R.string.title_start_migration);

		} else if (state.getData().isFiltered()) {
			textView.setText(R.string.title_migration_is_in_progress);

		} else if (state.isFailed()) {
			textView.setText(R.string.title_migration_is_failed);

		} else {
			if (state.getData().getOffset() == state.getData().getFilters().size() &&
					state.getData().getLimit() == state.getData().getExtras().size()) {
				textView.setText(R.string.title_migration_success);

			} else if (state.getData().isSorted()) {
				textView.setText(R.string.title_migration_partual_success);
			}
		}
	}

	/**
	 * Closes out the migration in the migrator, if one was created, then opens the main screen and
	 * finishes this activity so that back does not return here.
	 */
	private void finishMigration() {
		if (viewModel != null) {
			viewModel.finishMigration(this);
		}

		AppNavigator.openMainActivity(this);
		finish();
	}

	@SuppressWarnings("unused")
	private void onStartClick(View view) {
		viewModel.startMigration();
	}

	@SuppressWarnings("unused")
	private void onRetryClick(View view) {
		viewModel.startMigration();
	}

	@SuppressWarnings("unused")
	private void onCancelClick(View view) {
		showCancelDialog();
	}

	@SuppressWarnings("unused")
	private void onDoneClick(View view) {
		finishMigration();
	}

	/**
	 * The dialog is looked up by tag first, so one that already exists in the fragment manager is
	 * reused instead of a second being created.
	 */
	private void showCancelDialog() {
		final String CONFIRM_DIALOG = "ConfirmDialog";

		ConfirmDialogFragment dialog = (ConfirmDialogFragment) getSupportFragmentManager().findFragmentByTag(CONFIRM_DIALOG);
		if (dialog == null) {
			// The positive button runs finishMigration, so confirming the cancel leaves the screen
			// in the same way the done button does.
			dialog = ConfirmDialogFragment.newInstanceWithNegativeButton(R.string.title_cancel_migration_dialog,
					R.string.message_cancel_dialog,
					R.string.title_positive_cancel_migration, this::finishMigration,
					R.string.title_negative_cancel_migration);
		}

		// Shows the dialog only if it is not already added, which prevents repeated taps from
		// stacking copies of it.
		if (!dialog.isAdded() && !dialog.isVisible()) {
			dialog.show(getSupportFragmentManager(), CONFIRM_DIALOG);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so that it applies when the window and its views
		// are created.
		setTheme(R.style.AppTheme);

		super.onCreate(savedInstanceState);

		BorderButtonsBinding getContentView = DataBindingUtil.setContentView(this, R.layout.legacy_migration_activity);
		viewModel = new BookmarkMigrator(this);
		getContentView.setData(viewModel.getState());

		// Waits for the first state change in which loading has stopped and the data is paginated,
		// then unregisters itself, so the empty-migration check runs only once.
		migrationCallback = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				QueryParams old = viewModel.getState().getData();

				if (!viewModel.getState().isLoading() && old.isPaginated()) {
					viewModel.getState().removeOnPropertyChangedCallback(migrationCallback);

					// nothing to migrate, leave the screen right away
					if (old.isPaginated() && old.getExtras().isEmpty() && old.getFilters().isEmpty()) {
						finishMigration();
					}
				}
			}
		};
		viewModel.getState().addOnPropertyChangedCallback(migrationCallback);
		// The read starts after the callback is registered, so its first state change cannot be
		// missed.
		viewModel.startLegacyRead();

		// Button mapping: fourth starts, second retries, third asks to cancel, and first finishes.
		getContentView.fourthButton.setOnClickListener(v -> onStartClick(v));
		getContentView.secondButton.setOnClickListener(v -> onRetryClick(v));
		getContentView.thirdButton.setOnClickListener(v -> onCancelClick(v));
		getContentView.firstButton.setOnClickListener(v -> onDoneClick(v));
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Stops migrator work whenever the screen is no longer visible; it can be restarted with
		// the start or retry buttons.
		if (viewModel != null) {
			viewModel.cancel();
		}
	}
}
