/*
 * Abstract data-binding base holding every view of the account layout as a public final field,
 * together with a protected ProfileViewModel. The views fall into a guest group (layout, button,
 * icon, message, title) and a profile group of item texts, images and plain divider-like views.
 * The constructor takes them all positionally and assigns each once. The concrete binding provides
 * setViewModel, getViewModel reads back the stored model, and setVariable is the generic route
 * that sends variable id 55 to setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of the fragment_account binding (AccountProfileBinding): its views and its
 * ProfileViewModel.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {

    /**
     * Public and final: each reference is fixed at construction and never changes for the life of
     * the binding.
     */
    public final ScrollView profileScrollView;
    public final ConstraintLayout guestProfileLayout;
    public final Button guestProfileButton;
    public final ImageView guestProfileIcon;
    public final TextView guestProfileMessage;
    public final TextView guestProfileTitle;
    public final Guideline guideline;
    public final ImageView profileImage;
    public final ImageView imageView3;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView facebookImage;
    public final ImageView twitterImage;
    public final TextView fifthItemText;
    public final TextView sixthItemText;
    public final TextView titleText;
    public final TextView fourthItemText;
    public final TextView secondItemText;
    public final TextView firstItemText;
    public final TextView thirdItemText;
    /**
     * view is typed ImageView while view2 to view8 are plain View, so only view exposes image
     * methods without a cast.
     */
    public final ImageView view;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;
    public final View view6;
    public final View view7;
    public final View view8;
    /**
     * This class never assigns it, so getViewModel returns whatever value it holds, null until
     * something sets it.
     */
    protected ProfileViewModel viewModel;

    /**
     * Arguments are purely positional, and many share a type. Swapping two TextView or View
     * arguments in the caller still compiles but puts the wrong view in a field, so the order must
     * match the fields exactly.
     */
    protected FragmentAccountBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ScrollView profileScrollView,
            ConstraintLayout guestProfileLayout,
            Button guestProfileButton,
            ImageView guestProfileIcon,
            TextView guestProfileMessage,
            TextView guestProfileTitle,
            Guideline guideline,
            ImageView profileImage,
            ImageView imageView3,
            ImageView imageView5,
            ImageView imageView6,
            ImageView imageView7,
            ImageView facebookImage,
            ImageView twitterImage,
            TextView fifthItemText,
            TextView sixthItemText,
            TextView titleText,
            TextView fourthItemText,
            TextView secondItemText,
            TextView firstItemText,
            TextView thirdItemText,
            ImageView view,
            View view2,
            View view3,
            View view4,
            View view5,
            View view6,
            View view7,
            View view8) {
        // The super call must come before any field assignment.
        super(bindingComponent, root, localFieldCount);
        this.profileScrollView = profileScrollView;
        this.guestProfileLayout = guestProfileLayout;
        this.guestProfileButton = guestProfileButton;
        this.guestProfileIcon = guestProfileIcon;
        this.guestProfileMessage = guestProfileMessage;
        this.guestProfileTitle = guestProfileTitle;
        this.guideline = guideline;
        this.profileImage = profileImage;
        this.imageView3 = imageView3;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.facebookImage = facebookImage;
        this.twitterImage = twitterImage;
        this.fifthItemText = fifthItemText;
        this.sixthItemText = sixthItemText;
        this.titleText = titleText;
        this.fourthItemText = fourthItemText;
        this.secondItemText = secondItemText;
        this.firstItemText = firstItemText;
        this.thirdItemText = thirdItemText;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
    }

    public abstract void setViewModel(ProfileViewModel viewModel);

    public ProfileViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false without touching the binding. A value that is not a
        // ProfileViewModel under 55 throws ClassCastException.
        if (variableId == 55) {
            setViewModel((ProfileViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
