package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.draretec.pridatec.MainActivity;
import com.draretec.pridatec.NavigationItems.Support.SupportActivity;
import com.draretec.pridatec.R;
import com.draretec.pridatec.SignUp.VerificationActivity;

import com.draretec.pridatec.Database.DatabaseClass;
import com.google.android.material.navigation.NavigationView;

import app.signup.ActivityHolder;
import app.signup.RequestSender;
import app.stock.InformationDao;
import app.stock.OrderHeader;
import data.StockDataRepository;
import pridatec.card.CardFragment;
import pridatec.card.LoadInformationTask;

/**
 * One click handler whose constructor sets its kind: on MainActivity's toolbar it opens help, on
 * the sign-up button it goes on to the shop details, and on VerificationActivity it creates the
 * account, and on the card screen it saves the shop's name and number.
 */
public class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(MainActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public ActionClickListener(ActivityHolder holder) {
        this.kind = 1;
        this.target = holder;
    }

    public ActionClickListener(VerificationActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    public ActionClickListener(CardFragment fragment) {
        this.kind = 3;
        this.target = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) target;
                activity.startActivity(new Intent(activity, SupportActivity.class));
                return;
            case 1:
                ActivityHolder holder = (ActivityHolder) target;
                holder.activity.startActivity(new Intent(holder.activity, VerificationActivity.class));
                return;
            case 2:
                createAccount((VerificationActivity) target);
                return;
            default:
                saveCard((CardFragment) target);
        }
    }

    /**
     * Stores the card's shop name and number in place of the stored row and shows them in the
     * drawer header. An empty field or an unreadable number stores nothing.
     */
    private static void saveCard(CardFragment fragment) {
        String shopName = fragment.shopNameField.getText().toString().trim();
        String phone = fragment.numberField.getText().toString().trim();
        if (shopName.isEmpty() || !phone.matches("[0-9]{1,18}")) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.fillAllFields), Toast.LENGTH_SHORT).show();
            return;
        }
        OrderHeader record = fragment.information != null ? fragment.information : new OrderHeader();
        record.barcode = shopName;
        record.date = Long.parseLong(phone);
        InformationDao dao = DatabaseClass.getInstance(fragment.requireActivity().getApplication()).getInformationDao();
        new StockDataRepository.StockDeleteTask(dao).execute();
        new StockDataRepository.StockInsertTask(dao).execute(record);
        View header = ((NavigationView) fragment.requireActivity().findViewById(R.id.navigationView)).getHeaderView(0);
        new LoadInformationTask(header, fragment.requireContext()).execute();
    }

    /**
     * Stores the shop as InformationDaoImpl binds it (name in barcode, category in productName,
     * address in category, phone in date), sends the addUser request and opens the main screen in
     * place of the sign-up screens. An empty field or an unreadable phone number stores nothing.
     */
    private static void createAccount(VerificationActivity activity) {
        String shopName = text(activity, R.id.shopName);
        String category = text(activity, R.id.shopCategory);
        String address = text(activity, R.id.shopAddress);
        String phone = text(activity, R.id.phoneNumber);
        if (shopName.isEmpty() || category.isEmpty() || address.isEmpty() || !phone.matches("[0-9]{1,18}")) {
            Toast.makeText(activity, activity.getString(R.string.fillAllFields), Toast.LENGTH_SHORT).show();
            return;
        }
        OrderHeader record = new OrderHeader();
        record.barcode = shopName;
        record.productName = category;
        record.category = address;
        record.date = Long.parseLong(phone);
        activity.verificationRecord = record;
        new StockDataRepository.StockInsertTask(activity.viewModel.dao).execute(record);
        new RequestSender(record, activity);
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finishAffinity();
    }

    private static String text(VerificationActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString().trim();
    }
}
