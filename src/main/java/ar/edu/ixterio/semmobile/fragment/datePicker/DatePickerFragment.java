/*
 * Shows a date picker dialog that opens on today's date, can keep the choice from going before or
 * after the current moment, and passes the chosen date to the host, which must implement
 * OnDateSetListener. onAttach takes the host as listener before onCreateDialog builds the dialog
 * with this fragment as its callback, and onDateSet relays the values.
 */
package ar.edu.ixterio.semmobile.fragment.datePicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ar.edu.ixterio.semmobile.R_2;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    Boolean todayMinDate;
    Boolean todayMaxDate;
    DatePickerDialog.OnDateSetListener mListener;

    /**
     * By default, days before today are blocked and future days are allowed.
     */
    public DatePickerFragment(){
        this.todayMinDate = true;
        this.todayMaxDate = false;
    }

    public DatePickerFragment(boolean todayMinDate, boolean todayMaxDate){
        this.todayMaxDate = todayMaxDate;
        this.todayMinDate = todayMinDate;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            mListener = (DatePickerDialog.OnDateSetListener) context;
        } catch (ClassCastException e) {
            // Rethrows with the host's name so a host without the listener fails as soon as it
            // attaches.
            throw new ClassCastException(context.toString() + " must implement OnDateSetListener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R_2.style.CalendarBrightButtons ,this, year, month, day);
        if(todayMinDate) {
            // The bound is the current instant, so today can still be chosen but earlier days
            // cannot.
            dialog.getDatePicker().setMinDate(c.getTimeInMillis());
        }
        if(todayMaxDate) {
            dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        }
        return dialog;
    }

    public void onDateSet(DatePicker  view, int year, int month, int day) {
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        // Passes year, month and day on unchanged; month is zero-based, as Calendar.MONTH is.
        mListener.onDateSet(view, year, month, day);
    }
}
