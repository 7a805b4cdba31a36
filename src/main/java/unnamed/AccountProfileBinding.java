/*
 * Binds a profile screen's views to a ProfileViewModel. The view model and each of its four
 * observable fields set their own bit in dirtyFlags when they change. A rebind then runs
 * executeBindings, which rewrites only the views whose mask matches those bits. Taps on the item
 * texts, the social icons and the guest button reach onClick through ClickHandler instances, each
 * with a fixed source id, and onClick forwards them to the current view model. Every read and
 * write of dirtyFlags happens under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beanstalkdata.tacocabanaordering.R;

public class AccountProfileBinding extends FragmentAccountBinding implements ClickHandler.ClickHandlerListener {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the resource ids of views that carry no binding expression to their slots in the
     * bindings array; filled once in the static block.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Bit layout: 1 profile visibility, 2 guest visibility, 4 title, 8 version name, 16 a new view
     * model, 32 a full invalidation; zero means nothing is pending.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final ImageView instagramImage;
    public final TextView versionText;
    /**
     * Built once in the constructor and attached only during a full-invalidation pass.
     */
    public final View.OnClickListener firstItemClickListener;
    public final View.OnClickListener instagramClickListener;
    public final View.OnClickListener fifthItemClickListener;
    public final View.OnClickListener secondItemClickListener;
    public final View.OnClickListener guestProfileClickListener;
    public final View.OnClickListener sixthItemClickListener;
    public final View.OnClickListener thirdItemClickListener;
    public final View.OnClickListener facebookClickListener;
    public final View.OnClickListener fourthItemClickListener;
    public final View.OnClickListener twitterClickListener;

    /**
     * mapBindings walks the root and fills 32 slots, locating views by layout tag or through
     * viewsWithIds, then the other constructor takes over.
     */
    public AccountProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, includes, viewsWithIds));
    }
    /**
     * Views come from fixed slots in the bindings array; the superclass also gets 4, the number of
     * observables watched under local ids 0 to 3.
     */
    public AccountProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (ScrollView)bindings[1], (ConstraintLayout)bindings[13], (Button)bindings[14], (ImageView)bindings[28], (TextView)bindings[30], (TextView)bindings[29], (Guideline)bindings[31], (ImageView)bindings[2], (ImageView)bindings[18], (ImageView)bindings[21], (ImageView)bindings[23], (ImageView)bindings[25], (ImageView)bindings[10], (ImageView)bindings[11], (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[3], (TextView)bindings[7], (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[6], (ImageView)bindings[16], (View)bindings[17], (View)bindings[19], (View)bindings[20], (View)bindings[22], (View)bindings[24], (View)bindings[26], (View)bindings[27]);
        // Marks everything pending; invalidateAll at the end of the constructor replaces this with
        // 32.
        this.dirtyFlags = -1L;
        // Clears the layout tags that were used to find these views during mapping.
        this.profileScrollView.setTag(null);
        this.guestProfileLayout.setTag(null);
        this.guestProfileButton.setTag(null);
        this.profileImage.setTag(null);
        this.facebookImage.setTag(null);
        this.twitterImage.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.instagramImage = (ImageView)bindings[12];
        this.instagramImage.setTag(null);
        this.versionText = (TextView)bindings[15];
        this.versionText.setTag(null);
        this.fifthItemText.setTag(null);
        this.sixthItemText.setTag(null);
        this.titleText.setTag(null);
        this.fourthItemText.setTag(null);
        this.secondItemText.setTag(null);
        this.firstItemText.setTag(null);
        this.thirdItemText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        this.setRootTag(root);
        // The second argument is the source id passed back to onClick, which picks the action.
        this.firstItemClickListener = new ClickHandler(this, 1);
        this.instagramClickListener = new ClickHandler(this, 9);
        this.fifthItemClickListener = new ClickHandler(this, 5);
        this.secondItemClickListener = new ClickHandler(this, 2);
        this.guestProfileClickListener = new ClickHandler(this, 10);
        this.sixthItemClickListener = new ClickHandler(this, 6);
        this.thirdItemClickListener = new ClickHandler(this, 3);
        this.facebookClickListener = new ClickHandler(this, 7);
        this.fourthItemClickListener = new ClickHandler(this, 4);
        this.twitterClickListener = new ClickHandler(this, 8);
        // 32 is contained in every mask in executeBindings, so the first pass writes every view
        // and attaches all listeners.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, since 32 alone already selects every branch of
            // executeBindings.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelProfileVisible((ObservableBoolean)object, fieldId);
            case 1:
                return this.onChangeViewModelGuestProfileVisible((ObservableBoolean)object, fieldId);
            case 2:
                return this.onChangeViewModelTitle((ObservableField)object, fieldId);
            case 3:
                return this.onChangeViewModelVersionName((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        // Written before the flag is raised, so the pass that bit 16 triggers reads the new view
        // model.
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 16 is in all four value masks, so every observable is read and registered again
            // against the new view model; listeners, gated by bit 32 only, are left alone.
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    public final boolean onChangeViewModelProfileVisible(ObservableBoolean ViewModelProfileVisible, int fieldId) {
        // Only fieldId 0 raises the bit; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeViewModelGuestProfileVisible(ObservableBoolean ViewModelGuestProfileVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeViewModelVersionName(ObservableField<String> ViewModelVersionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change arriving during this
            // pass raises fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean profileVisible = false;
        boolean guestProfileVisible = false;
        String title = null;
        String versionName = null;
        String version = null;
        // Read once into a local so all branches see one view model; if it is null the booleans
        // stay false and the strings null.
        ProfileViewModel viewModel = this.viewModel;
        // 63 covers all six bits; 49, 50, 52 and 56 each join one value bit with 16 and 32.
        // Example: a title change sets only 4, so just the 52 branches run and only titleText is
        // rewritten.
        if ((63L & dirtyFlags) != 0L) {
            ObservableBoolean profileVisibleField;
            if ((dirtyFlags & 49L) != 0L) {
                profileVisibleField = viewModel != null ? viewModel.getProfileVisible() : null;
                // Registering slot 0 against the current observable, or null, moves the change
                // listener off any earlier view model's field.
                this.updateRegistration(0, profileVisibleField);
                profileVisible = profileVisibleField != null ? profileVisibleField.get() : false;
            }

            ObservableBoolean guestProfileVisibleField;
            if ((dirtyFlags & 50L) != 0L) {
                guestProfileVisibleField = viewModel != null ? viewModel.getGuestProfileVisible() : null;
                this.updateRegistration(1, guestProfileVisibleField);
                guestProfileVisible = guestProfileVisibleField != null ? guestProfileVisibleField.get() : false;
            }

            ObservableField<String> titleField;
            if ((dirtyFlags & 52L) != 0L) {
                titleField = viewModel != null ? viewModel.getTitle() : null;
                this.updateRegistration(2, titleField);
                title = titleField != null ? titleField.get() : null;
            }

            ObservableField<String> versionNameField;
            if ((dirtyFlags & 56L) != 0L) {
                versionNameField = viewModel != null ? viewModel.getVersionName() : null;
                this.updateRegistration(3, versionNameField);
                versionName = versionNameField != null ? versionNameField.get() : null;
                // The version string is formatted even when versionName is null, whenever bit 8,
                // 16 or 32 is set.
                version = this.versionText.getResources().getString(R.string.app_version, versionName);
            }

            if ((dirtyFlags & 49L) != 0L) {
                VisibilityAdapter.setVisible(this.profileScrollView, profileVisible);
            }

            if ((50L & dirtyFlags) != 0L) {
                VisibilityAdapter.setVisible(this.guestProfileLayout, guestProfileVisible);
            }

            // These do not depend on the view model, so they are set only on full invalidation;
            // the lambda reads this.viewModel at tap time, so a later setViewModel needs no new
            // listener.
            if ((32L & dirtyFlags) != 0L) {
                this.guestProfileButton.setOnClickListener(this.guestProfileClickListener);
                ImageViewExtensionsKt.setCircleImage(this.profileImage, AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_account_profile));
                this.facebookImage.setOnClickListener(this.facebookClickListener);
                this.twitterImage.setOnClickListener(this.twitterClickListener);
                this.instagramImage.setOnClickListener(this.instagramClickListener);
                this.fifthItemText.setOnClickListener(this.fifthItemClickListener);
                this.sixthItemText.setOnClickListener(this.sixthItemClickListener);
                this.fourthItemText.setOnClickListener(this.fourthItemClickListener);
                this.secondItemText.setOnClickListener(this.secondItemClickListener);
                this.firstItemText.setOnClickListener(this.firstItemClickListener);
                this.thirdItemText.setOnClickListener(this.thirdItemClickListener);
                this.view.setOnClickListener(v -> { if (this.viewModel != null) this.viewModel.onContactClick(); });
            }

            if ((dirtyFlags & 56L) != 0L) {
                TextViewBindingAdapter.setText(this.versionText, version);
            }

            if ((dirtyFlags & 52L) != 0L) {
                TextViewBindingAdapter.setText(this.titleText, title);
            }
        }

    }

    @Override
    public final void onClick(int sourceId, View view) {
        ProfileViewModel viewModel;
        switch(sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFirstItemClick();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSecondItemClick();
                }
                break;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onThirdItemClick();
                }
                break;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFourthItemClick();
                }
                break;
            case 5:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFifthItemClick();
                }
                break;
            case 6:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSixthItemClick();
                }
                break;
            case 7:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openSocialNetwork(ProfileViewModel.ShareNetwork.FACEBOOK);
                }
                break;
            case 8:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openSocialNetwork(ProfileViewModel.ShareNetwork.TWITTER);
                }
                break;
            case 9:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openSocialNetwork(ProfileViewModel.ShareNetwork.INSTAGRAM);
                }
                break;
            case 10:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onGuestProfileButtonClick();
                }
        }

    }

    static {
        // Slots 16 to 31 follow the sixteen tagged views, making up the 32 entries requested from
        // mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view, 16);
        viewsWithIds.put(R.id.view2, 17);
        viewsWithIds.put(R.id.imageView3, 18);
        viewsWithIds.put(R.id.view3, 19);
        viewsWithIds.put(R.id.view4, 20);
        viewsWithIds.put(R.id.imageView5, 21);
        viewsWithIds.put(R.id.view5, 22);
        viewsWithIds.put(R.id.imageView6, 23);
        viewsWithIds.put(R.id.view6, 24);
        viewsWithIds.put(R.id.imageView7, 25);
        viewsWithIds.put(R.id.view7, 26);
        viewsWithIds.put(R.id.view8, 27);
        viewsWithIds.put(R.id.guestProfileIcon, 28);
        viewsWithIds.put(R.id.guestProfileTitle, 29);
        viewsWithIds.put(R.id.guestProfileMessage, 30);
        viewsWithIds.put(R.id.guideline, 31);
    }
}
