/*
 * Inflates home_fragment and makes itself the click listener of its stockTaking view; that click
 * opens ScannerActivity with no extras.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.draretec.pridatec.R;
import com.draretec.pridatec.Scanner.ScannerActivity;

/**
 * The home tab: its button starts stock taking.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_fragment, container, false);
        rootView.findViewById(R.id.stockTaking).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Only one view is registered with this listener, so any click that arrives starts the
        // scanner.
        startActivity(new Intent(requireContext(), ScannerActivity.class));
    }
}
