package app.callback;

import android.content.ContentValues;

/**
 * Events a child list or form sends to the fragment that hosts it (an item picked in a list, a row
 * saved, inserted or removed, a refresh or close request). A host handles the events it has a use for;
 * the others do nothing.
 */
public interface OrderCallback {
    /** A row of the child's list was picked. */
    default void onItemSelected(ContentValues values) {
    }

    /** The row already picked was picked again. */
    default void onItemReselected(ContentValues values) {
    }

    /** A new row was saved. */
    default void onDataInserted(ContentValues values) {
    }

    /** An existing row was saved. */
    default void onDataUpdated(ContentValues values) {
    }

    /** The rows were removed. */
    default void onDataCleared() {
    }

    /** The rows changed; the host reloads its list. */
    default void onDataSetChanged() {
        refresh();
    }

    /** Reloads the host's list. */
    default void refresh() {
    }

    /** Closes the child form. */
    default void dismiss() {
    }

    /** Opens the form of a printer row for editing. */
    default void editPrinter(ContentValues row) {
    }

    /** Asks before a printer row is deleted. */
    default void confirmDelete(ContentValues row) {
    }

    /** Closes the form shown over the list. */
    default void closeForm() {
    }

    /** Reloads the list of rows. */
    default void refreshList() {
    }
}
