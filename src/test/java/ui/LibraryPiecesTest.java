/*
 * Unit tests for separate building blocks: a protobuf wire-format reader, a solver goal row, a
 * material radio button's tint, shadow gradient colours, a tab indicator interpolator, a
 * parcelable saved state, a split-name provider and an activity lifecycle. Most tests build their
 * input by hand, down to raw bytes and solver values, and check the exact numbers each piece
 * produces. The view tests run inside Robolectric activities so that themes and attributes
 * resolve.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.LinearLayout;

import androidx.core.widget.CompoundButtonCompat;
import androidx.lifecycle.Lifecycle;

import com.draretec.pridatec.MainActivity;
import com.draretec.pridatec.R;
import com.google.protobuf.ByteString;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Set;

import app.base.LifecycleActivity;
import app.savedstate.ExtendableSavedState;
import app.shadow.ShadowRenderer;
import app.tabs.SineTabInterpolator;
import app.versions.ConfigHelper;
import protobuf.IntArrayList;
import protobuf.InvalidProtocolBufferException;
import protobuf.Registers;
import protobuf.UnknownFieldSetLite;
import protobuf.WireReader;
import solver.LinearPlanner;
import solver.LinearSystem;
import solver.PriorityGoalRow;
import solver.Row;
import solver.SolverVariable;
import splits.SplitProvider;
import ui.radio.MaterialRadioButton;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void wireReaderReadsVarintsStringsAndUnknownFieldsAndRefusesTruncatedInput() throws Exception {
        Registers registers = new Registers();
        IntArrayList list = new IntArrayList();
        // Packed: length 4, then 1, 150 (two bytes), 3.
        byte[] packed = {4, 1, (byte) 0x96, 1, 3};
        // Varints carry seven bits per byte, low group first, so 0x96 0x01 is 0x16 + 1*128 = 150.
        // The returned 5 is the offset just past the data: one length byte plus four value bytes.
        assertEquals(5, WireReader.readPackedVarint32s(packed, 0, list, registers));
        assertEquals(java.util.List.of(1, 150, 3), list);
        // Repeated: field 1 varints 7 and 8, then field 2.
        byte[] repeated = {7, 8, 8, 16, 9};
        IntArrayList repeatedList = new IntArrayList();
        // Tag 8 is field 1 with wire type 0 (1<<3|0). Reading starts at the first value and goes
        // on while the next tag is 8. It stops at 16, which is field 2, and returns that tag's
        // offset 3.
        assertEquals(3, WireReader.readRepeatedVarint32s(8, repeated, 0, repeated.length, repeatedList, registers));
        assertEquals(java.util.List.of(7, 8), repeatedList);

        byte[] text = {5, 'h', 'e', 'l', 'l', 'o'};
        // Length 5 is followed by five ASCII bytes; the string is left in the registers and the
        // return is the offset after it.
        assertEquals(6, WireReader.readUtf8String(text, 0, registers));
        assertEquals("hello", registers.object1);

        // Unknown fields: a varint (field 3) and a length-delimited one (field 4).
        byte[] unknown = {24, (byte) 0xAC, 2, 34, 2, 'o', 'k'};
        UnknownFieldSetLite fields = UnknownFieldSetLite.newInstance();
        int next = WireReader.readVarint32(unknown, 0, registers);
        // readVarint32 leaves the tag in registers.int1 and returns the offset after it, which
        // parseUnknownField needs. Tag 24 is field 3 as a varint (3<<3|0), and 0xAC 0x02 decodes
        // to 0x2C + 2*128 = 300.
        next = WireReader.parseUnknownField(registers.int1, unknown, next, unknown.length, fields, registers);
        next = WireReader.readVarint32(unknown, next, registers);
        // Tag 34 is field 4 with wire type 2 (4<<3|2), followed by length 2 and the bytes o and k;
        // parsing ends exactly at the array's end.
        assertEquals(unknown.length, WireReader.parseUnknownField(registers.int1, unknown, next, unknown.length, fields, registers));
        assertEquals(java.util.List.of(24, 34), fields.tags);
        assertEquals(300L, fields.values.get(0));
        assertEquals("ok", ((ByteString) fields.values.get(1)).toStringUtf8());

        try {
            // The declared length 2 covers 1 and 0x96, but 0x96 has its continuation bit set, so
            // the varint needs a byte beyond the packed field's end.
            WireReader.readPackedVarint32s(new byte[]{2, 1, (byte) 0x96, 1}, 0, new IntArrayList(), registers);
            throw new AssertionError("a packed field that overruns its length was accepted");
        } catch (InvalidProtocolBufferException expected) {
            assertTrue(expected.getMessage().contains("ended unexpectedly"));
        }
        try {
            // 0xC3 opens a two-byte UTF-8 sequence, and 0x28 lacks the 10 bit prefix that a
            // continuation byte must have.
            WireReader.readUtf8String(new byte[]{2, (byte) 0xC3, (byte) 0x28}, 0, registers);
            throw new AssertionError("invalid UTF-8 was accepted");
        } catch (InvalidProtocolBufferException expected) {
            assertTrue(expected.getMessage().contains("UTF-8"));
        }
    }

    /**
     * The given numbers fill the front of the variable's values array; the rest stay as
     * constructed.
     */
    private static SolverVariable variable(int id, float... values) {
        SolverVariable variable = new SolverVariable(1);
        variable.id = id;
        System.arraycopy(values, 0, variable.values, 0, values.length);
        return variable;
    }

    @Test
    public void theGoalRowPicksItsPivotAndSubstitutesARow() {
        LinearPlanner planner = new LinearPlanner();
        PriorityGoalRow goal = new PriorityGoalRow(planner);
        SolverVariable positive = variable(3, 2f);
        SolverVariable weak = variable(1, 0f, -1f);
        SolverVariable strong = variable(2, 0f, 0f, -1f);
        goal.addVariable(positive);
        goal.addVariable(strong);
        goal.addVariable(weak);
        // positive has only a positive value, at index 0; weak has -1 at index 1 and strong has -1
        // at index 2. The test expects strong as the pivot.
        assertSame(strong, goal.pickPivot(new LinearSystem(), new boolean[4]));
        boolean[] seen = new boolean[4];
        seen[2] = true;
        // The boolean array is indexed by variable id, so marking id 2 excludes strong and the
        // pick falls to weak.
        assertSame(weak, goal.pickPivot(new LinearSystem(), seen));

        // strong = 5 + 2 * x: substituting it moves its values onto x, twice over.
        SolverVariable x = variable(0);
        Row definition = new Row(planner);
        definition.pivot = strong;
        definition.constant = 5;
        definition.rowVariables.add(x, 2f);
        goal.updateFromRow(new LinearSystem(), definition, false);
        assertEquals(10f, goal.constant, 0);
        assertEquals(-2f, x.values[2], 0);
        assertTrue(x.inGoal);
        assertTrue(!strong.inGoal);
        // Three entries remain: strong is taken out and x joins positive and weak. x.values[2] is
        // strong's -1 scaled by the coefficient 2.
        assertEquals(3, goal.size);
    }

    @Test
    public void theRadioButtonTakesTheThemesColoursAndAnExplicitTintWins() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is set before setup creates the activity, so views built from it can resolve
        // the Material attributes.
        controller.get().setTheme(R.style.AppTheme);
        Activity activity = controller.setup().get();
        MaterialRadioButton themed = new MaterialRadioButton(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true").build());
        LinearLayout root = new LinearLayout(activity);
        activity.setContentView(root);
        root.addView(themed);
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(themed);
        int activated = MaterialColors.getColor(themed, R.attr.colorControlActivated);
        assertEquals(activated, tint.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        // An unchecked, enabled button is expected to show colorOnSurface layered over
        // colorSurface at 0.54 opacity.
        assertEquals(MaterialColors.layer(MaterialColors.getColor(themed, R.attr.colorSurface), MaterialColors.getColor(themed, R.attr.colorOnSurface), 0.54f),
                tint.getColorForState(new int[]{android.R.attr.state_enabled}, 0));

        MaterialRadioButton tinted = new MaterialRadioButton(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true").addAttribute(R.attr.buttonTint, "@color/InventoryRed").build());
        root.addView(tinted);
        // With buttonTint given in the attributes, the tint list's default colour is that resource
        // colour, not one taken from the theme.
        assertEquals(activity.getResources().getColor(R.color.InventoryRed), CompoundButtonCompat.getButtonTintList(tinted).getDefaultColor());
    }

    @Test
    public void shadowColoursKeepTheBaseColourAtFallingAlpha() {
        ShadowRenderer renderer = new ShadowRenderer();
        renderer.updateColors(Color.rgb(10, 20, 30));
        // Each colour keeps the base's red, green and blue, and only the alpha falls: 68, then 20,
        // then 0.
        assertEquals(Color.argb(68, 10, 20, 30), renderer.startColor);
        assertEquals(Color.argb(20, 10, 20, 30), renderer.middleColor);
        assertEquals(Color.argb(0, 10, 20, 30), renderer.endColor);
        assertEquals(renderer.startColor, renderer.shadowPaint.getColor());
    }

    @Test
    public void theTabIndicatorLandsOnTheTargetTabAtOffsetOne() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        TabLayout tabs = new TabLayout(activity);
        tabs.addTab(tabs.newTab().setText("One"));
        tabs.addTab(tabs.newTab().setText("Two"));
        // The raw ints serve as measure specs; their mode bits are zero, so both are unspecified,
        // with sizes 800 and 100.
        tabs.measure(800, 100);
        tabs.layout(0, 0, 800, 100);
        // The tab views are children of the layout's first child, not of the TabLayout itself.
        android.view.View first = ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(0);
        android.view.View second = ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1);
        ColorDrawable indicator = new ColorDrawable(Color.BLACK);
        indicator.setBounds(0, 90, 10, 100);
        new SineTabInterpolator().setIndicatorBoundsForOffset(tabs, first, second, 1f, indicator);
        // At offset 1 the indicator takes the target tab's horizontal bounds exactly.
        assertEquals(second.getLeft(), indicator.getBounds().left);
        assertEquals(second.getRight(), indicator.getBounds().right);
        new SineTabInterpolator().setIndicatorBoundsForOffset(tabs, second, first, 1f, indicator);
        assertEquals(first.getLeft(), indicator.getBounds().left);
        // Only left and right move; the top set earlier, 90, stays.
        assertEquals(90, indicator.getBounds().top);
    }

    @Test
    public void anExtendableSavedStateSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        // A Parcel is read back in the order it was written, so these four values must match, in
        // order, what the creator reads.
        parcel.writeParcelable(null, 0);
        parcel.writeInt(0);
        parcel.writeStringArray(new String[0]);
        parcel.writeTypedArray(new Bundle[0], 0);
        parcel.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        Bundle bundle = new Bundle();
        bundle.putString("shop", "Corner Shop");
        state.states.put("card", bundle);

        Parcel written = Parcel.obtain();
        state.writeToParcel(written, 0);
        written.setDataPosition(0);
        ExtendableSavedState back = ((android.os.Parcelable.ClassLoaderCreator<ExtendableSavedState>) ExtendableSavedState.CREATOR)
                .createFromParcel(written, getClass().getClassLoader());
        assertEquals(1, back.states.size());
        assertEquals("Corner Shop", back.states.get("card").getString("shop"));
    }

    @Test
    public void aProviderOfSplitsIsHandedOnAsASet() {
        // The provider lists base twice, and the helper's result equals a set of the two distinct
        // names.
        assertEquals(Set.of("base", "camera"), new ConfigHelper((SplitProvider) () -> List.of("base", "camera", "base")).get());
    }

    @Test
    public void aLifecycleActivityIsCreatedWhenItsStateIsSaved() {
        ActivityController<LifecycleActivity> controller = Robolectric.buildActivity(LifecycleActivity.class).setup();
        assertEquals(Lifecycle.State.RESUMED, controller.get().getLifecycle().getCurrentState());
        controller.saveInstanceState(new Bundle());
        // Saving the instance state alone moves the lifecycle from RESUMED back to CREATED.
        assertEquals(Lifecycle.State.CREATED, controller.get().getLifecycle().getCurrentState());
    }
}
