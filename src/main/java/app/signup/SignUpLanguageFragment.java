/*
 * Language picker screen. onCreateView runs app setup and inflates the layout into rootView.
 * onViewCreated then attaches an ItemActionListener to each of three language cards, with the
 * codes en, hi and kn.
 */
package app.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.main.AppSetup;
import app.orders.ItemActionListener;

import com.draretec.pridatec.R;

public class SignUpLanguageFragment extends Fragment {
    public View rootView;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // This relies on rootView, which onCreateView sets earlier in the fragment lifecycle. Each
        // listener receives the fragment, its language code and the card it is attached to.
        CardView english = (CardView) rootView.findViewById(R.id.english);
        english.setOnClickListener(new ItemActionListener(this, "en", english));

        CardView hindi= (CardView) rootView.findViewById(R.id.hindi);
        hindi.setOnClickListener(new ItemActionListener(this, "hi", hindi));

        CardView kannada= (CardView) rootView.findViewById(R.id.kannada);
        kannada.setOnClickListener(new ItemActionListener(this, "kn", kannada));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached, so setup happens only once a
        // context exists.
        AppSetup.init(requireContext());
        rootView = inflater.inflate(R.layout.sign_up_language, container, false);
        return rootView;
    }
}
