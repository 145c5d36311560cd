/*
 * Shows the digital card screen. Creating the view hides the host's how-to toolbar and bottom
 * navigation, turns off the up arrow, enables the drawer through ScreenHelper and sets the title.
 * It then observes every InformationTable row through OrderHistoryObserver and wires the save
 * button to ActionClickListener. Destroying the view shows the toolbar and bottom navigation
 * again, so the two methods must stay paired.
 */
package pridatec.card;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.draretec.pridatec.Database.DatabaseClass;
import com.draretec.pridatec.MainActivity;
import com.draretec.pridatec.R;

import java.util.Objects;

import listeners.ActionClickListener;

import app.main.OrderHistoryObserver;
import screens.ScreenHelper;

import androidx.room.RoomSQLiteQuery;

import app.stock.InformationDaoImpl;
import app.stock.InformationLiveData;
import app.stock.OrderHeader;

public class CardFragment extends Fragment {
    public static final int STATE_DEFAULT = 0;
    public View rootView;
    /**
     * Set in onCreateView; null before that.
     */
    public EditText shopNameField;
    public EditText numberField;
    public boolean initialized;
    public OrderHeader information;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.navigation_digital_card, container, false);
        // Assumes the host returned by requireActivity() is a MainActivity; any other host throws
        // ClassCastException.
        MainActivity activity = (MainActivity) requireActivity();
        ScreenHelper MPComp = new ScreenHelper(activity);
        activity.findViewById(R.id.howToUseToolbar).setVisibility(View.GONE);
        // requireNonNull throws when the host has no support action bar, instead of skipping the
        // up-arrow change.
        Objects.requireNonNull(MPComp.host.getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
        MPComp.setDrawerEnabled(true);
        ((BottomNavigationView) MPComp.activity.findViewById(R.id.bottomNavigation)).setVisibility(View.GONE);
        Activity titleActivity = MPComp.activity;
        titleActivity.setTitle(titleActivity.getResources().getString(R.string.yourDigitalCard));
        shopNameField = rootView.findViewById(R.id.shopNameEntry);
        numberField = rootView.findViewById(R.id.numberEntry);
        // The cast to InformationDaoImpl gives access to the DAO's database, whose query executor
        // runs the LiveData query.
        InformationDaoImpl dbDao = (InformationDaoImpl) DatabaseClass.getInstance(requireContext().getApplicationContext()).getInformationDao();
        // A query with zero bind arguments that selects every row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM InformationTable", 0);
        InformationLiveData stLiveList = new InformationLiveData(dbDao, dbDao.database.getQueryExecutor(), query);
        // Rows reach OrderHistoryObserver only while the lifecycle owner returned by
        // getViewLifecycleOwner() is active.
        stLiveList.getLiveData().observe(getViewLifecycleOwner(), new OrderHistoryObserver(this));
        // The listener receives this fragment, so it can reach the two entry fields set above.
        rootView.findViewById(R.id.saveDetails).setOnClickListener(new ActionClickListener(this));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores what onCreateView hid; requireActivity throws if the fragment has no host at
        // this point.
        requireActivity().findViewById(R.id.howToUseToolbar).setVisibility(View.VISIBLE);
        requireActivity().findViewById(R.id.bottomNavigation).setVisibility(View.VISIBLE);
    }
}
