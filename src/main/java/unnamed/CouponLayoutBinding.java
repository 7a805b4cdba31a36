/*
 * Data binding for a coupon form: it copies a CouponViewModel's observable flags, texts and point
 * balance onto compound buttons, text fields, labels and buttons, and writes the user's button and
 * text edits back into the model. A change to any of the 14 observed fields sets one low bit in
 * mDirtyFlags through onFieldChange. setViewModel and invalidateAll set bits 14 and 15.
 * executeBindings then takes a snapshot of the bits and rewrites only the views whose masks
 * overlap them. Clicks come in through ClickHandler instances, and onClick routes them by id to
 * the view model or its ButtonActions.
 */
package unnamed;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beanstalkdata.tacocabanaordering.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CouponLayoutBinding extends ViewBindingBase implements ClickHandler.ClickHandlerListener {
   /**
    * The layout has no included layouts, so mapBindings receives null for them.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Holds the views that need a slot in the bindings array but have no binding expression; only
    * couponLayout is listed, at slot 18 of the 19 slots.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Each of the four click listeners is a ClickHandler that carries an id from 1 to 4, and
    * onClick switches on that id; they are attached to views only during a full rebind.
    */
   public final View.OnClickListener pointShardClickListener;
   public final View.OnClickListener applyClickListener;
   public final View.OnClickListener couponImageClickListener;
   public final View.OnClickListener maximSaveClickListener;
   public final TextView maximSaveTxt;
   /**
    * One bit per observed source, plus bits 14 and 15, plus higher branch bits that exist only
    * inside executeBindings; reads and writes after construction happen under synchronized(this).
    */
   public long mDirtyFlags;
   /**
    * Root LinearLayout, taken from slot 0 of the bindings array.
    */
   public final LinearLayout mboundView0;
   public final Button pointShardView;
   public final View pointDivider;
   /**
    * Inverse binding for applyCheck: it copies the button's checked state into the view model's
    * applyChecked observable. If the view model or that observable is null, nothing is written.
    */
   public InverseBindingListener applyCheckListener = new InverseBindingListener() {
      @Override
      public void onChange() {
         boolean isChecked = CouponLayoutBinding.this.applyCheck.isChecked();
         CouponViewModel model = CouponLayoutBinding.this.viewModel;
         // isMissing stays true unless the observable exists, so the set below only runs on a
         // non-null field.
         boolean isMissing = true;
         if (model != null) {
            ObservableBoolean flag = model.getApplyChecked();
            if (flag != null) {
               isMissing = false;
            }

            if (!isMissing) {
               flag.set(isChecked);
            }
         }

      }
   };
   /**
    * Same write-back as applyCheckListener, from codeCheck into codeChecked.
    */
   public InverseBindingListener codeCheckListener = new InverseBindingListener() {
      @Override
      public void onChange() {
         boolean isChecked = CouponLayoutBinding.this.codeCheck.isChecked();
         CouponViewModel model = CouponLayoutBinding.this.viewModel;
         boolean isMissing = true;
         if (model != null) {
            ObservableBoolean flag = model.getCodeChecked();
            if (flag != null) {
               isMissing = false;
            }

            if (!isMissing) {
               flag.set(isChecked);
            }
         }

      }
   };
   /**
    * Same write-back, from rvPoint into pointChecked.
    */
   public InverseBindingListener pointCheckListener = new InverseBindingListener() {
      @Override
      public void onChange() {
         boolean isChecked = CouponLayoutBinding.this.rvPoint.isChecked();
         CouponViewModel model = CouponLayoutBinding.this.viewModel;
         boolean isMissing = true;
         if (model != null) {
            ObservableBoolean flag = model.getPointChecked();
            if (flag != null) {
               isMissing = false;
            }

            if (!isMissing) {
               flag.set(isChecked);
            }
         }

      }
   };
   /**
    * Reads couponTextEdit's current text through TextViewBindingAdapter and stores it in the
    * couponCode observable. Because that observable is registered under local id 11, the store in
    * turn sets dirty bit 2048.
    */
   public InverseBindingListener couponCodeListener = new InverseBindingListener() {
      @Override
      public void onChange() {
         String text = TextViewBindingAdapter.getTextString(CouponLayoutBinding.this.couponTextEdit);
         CouponViewModel model = CouponLayoutBinding.this.viewModel;
         boolean isMissing = true;
         if (model != null) {
            ObservableField<String> observableField = model.getCouponCode();
            if (observableField != null) {
               isMissing = false;
            }

            if (!isMissing) {
               observableField.set(text);
            }
         }

      }
   };

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.couponLayout, 18);
   }

   public CouponLayoutBinding(DataBindingComponent bindingComponent, View root) {
      // Inflation path: mapBindings walks root and fills a 19-slot array (indices 0 to 18), which
      // the three-argument constructor casts into typed views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
   }

   public CouponLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 14 passed to super matches the 14 local field ids (0 to 13) that onFieldChange
      // dispatches on and updateRegistration uses.
      super(bindingComponent, root, 14, (ImageView)bindings[8], (RadioButton)bindings[6], (TextView)bindings[7], (ConstraintLayout)bindings[5], (TextView)bindings[10], (RadioButton)bindings[12], (TextView)bindings[13], (TextInputEditText)bindings[15], (ConstraintLayout)bindings[18], (TextInputLayout)bindings[14], (CardView)bindings[9], (Button)bindings[17], (ConstraintLayout)bindings[1], (RadioButton)bindings[2], (TextView)bindings[3]);
      // invalidateAll at the end of the constructor replaces this with the full-rebind bit 0x8000
      // alone.
      this.mDirtyFlags = -1L;
      // Each bound view's tag is reset to null once the view has been captured from the bindings
      // array.
      this.couponImage.setTag(null);
      this.applyCheck.setTag(null);
      this.applyLabel.setTag(null);
      this.cartShardView.setTag(null);
      this.couponMinimumText.setTag(null);
      this.codeCheck.setTag(null);
      this.couponCodeText.setTag(null);
      this.couponTextEdit.setTag(null);
      this.errorCouponText.setTag(null);
      this.mboundView0 = (LinearLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.maximSaveTxt = (TextView)bindings[11];
      this.maximSaveTxt.setTag(null);
      this.pointShardView = (Button)bindings[16];
      this.pointShardView.setTag(null);
      this.pointDivider = (View)bindings[4];
      this.pointDivider.setTag(null);
      this.imageCoupon.setTag(null);
      this.applyButton.setTag(null);
      this.pointSection.setTag(null);
      this.rvPoint.setTag(null);
      this.rvPointText.setTag(null);
      // Stores this binding on the root view.
      this.setRootTag(root);
      // These ids must match the callbackId cases in onClick: 1 couponImage, 2 maximSaveTxt, 3
      // pointShardView, 4 applyButton.
      this.applyClickListener = new ClickHandler(this, 4);
      this.couponImageClickListener = new ClickHandler(this, 1);
      this.maximSaveClickListener = new ClickHandler(this, 2);
      this.pointShardClickListener = new ClickHandler(this, 3);
      // Sets bit 15 and requests the first rebind, which is also when the listeners get attached.
      this.invalidateAll();
   }

   /**
    * Handler for local field 0. Only fieldId 0 counts as a change: it sets bit 0 (value 1) and
    * returns true so a rebind is scheduled. Any other fieldId returns false.
    */
   public final boolean onChangeViewModelCouponApplied(ObservableBoolean field, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Local field 1 maps to bit 1 (value 2).
    */
   public final boolean onChangeViewModelApplyEnabled(ObservableBoolean field, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Declared out of id order, but this is local field 10, so its bit is 1024.
    */
   public final boolean onChangeViewModelApplyChecked(ObservableBoolean field, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1024L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Local field 11, bit 2048; mask 0xc800 then resets couponTextEdit's text.
    */
   public final boolean onChangeViewModelCouponCode(ObservableField<String> field, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2048L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Local field 12, bit 4096, which mask 0xd000 uses to refresh the points text.
    */
   public final boolean onChangeViewModelPoints(ObservableDouble field, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4096L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Local field 13, bit 8192, which mask 0xe000 uses for cartShardView visibility.
    */
   public final boolean onChangeViewModelOptionsVisible(ObservableBoolean field, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 8192L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Local field 2, bit 4, which drives errorCouponText's error-enabled state.
    */
   public final boolean onChangeViewModelErrorEnabled(ObservableBoolean field, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Local field 3, bit 8. codeChecked feeds several masks (0xc009, 0xc008, 0xc088 and 0xc408), so
    * one change can refresh the code input, the point button and two label alphas.
    */
   public final boolean onChangeViewModelCodeChecked(ObservableBoolean field, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeViewModelPointsVisible(ObservableBoolean field, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeViewModelCodeEnabled(ObservableBoolean field, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeViewModelCouponError(ObservableField<String> field, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Local field 7, bit 128. pointChecked takes part in both the code-label and apply-label
    * alphas.
    */
   public final boolean onChangeViewModelPointChecked(ObservableBoolean field, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 128L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeViewModelMinimumText(ObservableField<String> field, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 256L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeViewModelPointEnabled(ObservableBoolean field, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 512L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      // Any set bit, including the view-model and full-rebind bits, means executeBindings still
      // has work to do.
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, leaving bit 15 alone. Every view mask in executeBindings
         // contains 0x8000, so this refreshes every view and reattaches the listeners.
         this.mDirtyFlags = 32768L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The switch key is the local id that was passed to updateRegistration when the observable
      // was registered. Unknown ids return false and schedule nothing.
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModelCouponApplied((ObservableBoolean)object, fieldId);
      case 1:
         return this.onChangeViewModelApplyEnabled((ObservableBoolean)object, fieldId);
      case 2:
         return this.onChangeViewModelErrorEnabled((ObservableBoolean)object, fieldId);
      case 3:
         return this.onChangeViewModelCodeChecked((ObservableBoolean)object, fieldId);
      case 4:
         return this.onChangeViewModelPointsVisible((ObservableBoolean)object, fieldId);
      case 5:
         return this.onChangeViewModelCodeEnabled((ObservableBoolean)object, fieldId);
      case 6:
         return this.onChangeViewModelCouponError((ObservableField)object, fieldId);
      case 7:
         return this.onChangeViewModelPointChecked((ObservableBoolean)object, fieldId);
      case 8:
         return this.onChangeViewModelMinimumText((ObservableField)object, fieldId);
      case 9:
         return this.onChangeViewModelPointEnabled((ObservableBoolean)object, fieldId);
      case 10:
         return this.onChangeViewModelApplyChecked((ObservableBoolean)object, fieldId);
      case 11:
         return this.onChangeViewModelCouponCode((ObservableField)object, fieldId);
      case 12:
         return this.onChangeViewModelPoints((ObservableDouble)object, fieldId);
      case 13:
         return this.onChangeViewModelOptionsVisible((ObservableBoolean)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public final void onClick(int callbackId, View view) {
      CouponViewModel model;
      boolean isMissing = true;
      if (callbackId != 1) {
         if (callbackId != 2) {
            if (callbackId != 3) {
               if (callbackId == 4) {
                  model = this.viewModel;
                  if (model != null) {
                     CouponViewModel.ButtonActions actions = model.getButtonActions();
                     if (actions != null) {
                        isMissing = false;
                     }

                     if (!isMissing) {
                        actions.onApplyButtonClick();
                        return;
                     }
                  }
               }

            } else {
               model = this.viewModel;
               if (model != null) {
                  CouponViewModel.ButtonActions actions = model.getButtonActions();
                  if (actions != null) {
                     isMissing = false;
                  }

                  if (!isMissing) {
                     actions.onPointShardClick();
                  }

               }
            }
         } else {
            model = this.viewModel;
            if (model != null) {
               model.onMaximSaveClick();
            }

         }
      } else {
         model = this.viewModel;
         if (model != null) {
            model.onCouponImageClick();
         }

      }
   }

   // Bits 0-13 mark the view model's observable fields, bit 14 the view model itself and bit 15 a full rebind.
   @Override
   public void executeBindings() {
      long dirtyFlags;
      // The flags are taken and cleared under the lock, so a change that arrives while views are
      // being updated sets fresh bits for the next pass instead of being wiped out.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // The field is read once, so the whole pass works with a single view-model reference.
      CouponViewModel model = this.viewModel;
      boolean codeEnabled;
      boolean hasMinimumText;
      ObservableBoolean applyCheckedField;
      String minimumText;
      boolean optionsVisible;
      double points;
      boolean applyEnabled;
      String couponCode;
      boolean pointEnabled;
      boolean applyChecked;
      boolean pointChecked;
      ObservableBoolean codeCheckedField;
      boolean codeChecked;
      boolean errorEnabled;
      String couponError;
      boolean couponApplied;
      boolean pointsVisible;
      // If none of bits 0 to 15 is set, every value falls back to its default (false, null or 0.0)
      // and none of the setters below match.
      if ((0xffffL & dirtyFlags) != 0L) {
         // couponApplied and codeChecked are read together because the point button state needs
         // both. Mask 0xc009 covers bit 0, bit 3 and the view-model and full-rebind bits.
         if ((dirtyFlags & 0xc009L) != 0L) {
            ObservableBoolean field;
            if (model != null) {
               field = model.getCouponApplied();
               codeCheckedField = model.getCodeChecked();
            } else {
               field = null;
               codeCheckedField = null;
            }
            // Registering an observable here is what makes its later changes reach onFieldChange
            // under this id; passing null registers nothing for that id.
            this.updateRegistration(0, field);
            this.updateRegistration(3, codeCheckedField);
            // A missing observable reads as false.
            couponApplied = field != null ? field.get() : false;
            if (codeCheckedField != null) {
               codeChecked = codeCheckedField.get();
            } else {
               codeChecked = false;
            }
         } else {
            couponApplied = false;
            codeChecked = false;
            codeCheckedField = null;
         }
         if ((dirtyFlags & 0xc002L) != 0L) {
            ObservableBoolean field;
            if (model != null) {
               field = model.getApplyEnabled();
            } else {
               field = null;
            }
            this.updateRegistration(1, field);
            if (field != null) {
               applyEnabled = field.get();
            } else {
               applyEnabled = false;
            }
         } else {
            applyEnabled = false;
         }
         if ((dirtyFlags & 0xc004L) != 0L) {
            ObservableBoolean field;
            if (model != null) {
               field = model.getErrorEnabled();
            } else {
               field = null;
            }
            this.updateRegistration(2, field);
            if (field != null) {
               errorEnabled = field.get();
            } else {
               errorEnabled = false;
            }
         } else {
            errorEnabled = false;
         }
         if ((dirtyFlags & 0xc010L) != 0L) {
            ObservableBoolean field;
            if (model != null) {
               field = model.getPointsVisible();
            } else {
               field = null;
            }
            this.updateRegistration(4, field);
            if (field != null) {
               pointsVisible = field.get();
            } else {
               pointsVisible = false;
            }
         } else {
            pointsVisible = false;
         }
         if ((dirtyFlags & 0xc020L) != 0L) {
            ObservableBoolean field;
            if (model != null) {
               field = model.getCodeEnabled();
            } else {
               field = null;
            }
            this.updateRegistration(5, field);
            if (field != null) {
               codeEnabled = field.get();
            } else {
               codeEnabled = false;
            }
         } else {
            codeEnabled = false;
         }
         if ((dirtyFlags & 0xc040L) != 0L) {
            ObservableField<String> textField;
            if (model != null) {
               textField = model.getCouponError();
            } else {
               textField = null;
            }
            this.updateRegistration(6, textField);
            if (textField != null) {
               couponError = textField.get();
            } else {
               couponError = null;
            }
         } else {
            couponError = null;
         }
         // pointChecked is read whenever the rvPoint state or a label depending on it may change.
         // Mask 0xc488 covers codeChecked (bit 3), pointChecked (bit 7) and applyChecked (bit 10).
         if ((dirtyFlags & 0xc488L) != 0L) {
            ObservableBoolean field;
            if (model != null) {
               field = model.getPointChecked();
            } else {
               field = null;
            }
            this.updateRegistration(7, field);
            if (field != null) {
               pointChecked = field.get();
            } else {
               pointChecked = false;
            }
            // Records the branch the code-label alpha takes. 0x80000 means pointChecked is true.
            // 0x40000 means it is false, so applyChecked must be looked up through the 0x40000
            // step below.
            if ((dirtyFlags & 0xc480L) != 0L) {
               if (pointChecked) {
                  dirtyFlags |= 0x80000L;
               } else {
                  dirtyFlags |= 0x40000L;
               }
            }
            // Same for the apply label. 0x400000 means pointChecked is false, so the 0x400000 step
            // after this block fetches codeChecked.
            if ((dirtyFlags & 0xc088L) != 0L) {
               if (pointChecked) {
                  dirtyFlags |= 0x800000L;
               } else {
                  dirtyFlags |= 0x400000L;
               }
            }
         } else {
            pointChecked = false;
         }
         if ((dirtyFlags & 0xc100L) != 0L) {
            ObservableField<String> textField;
            if (model != null) {
               textField = model.getMinimumText();
            } else {
               textField = null;
            }
            this.updateRegistration(8, textField);
            if (textField != null) {
               minimumText = textField.get();
            } else {
               minimumText = null;
            }
            // Non-null, non-empty text shows imageCoupon. For example, "" and null both give
            // length 0 and hide it.
            if ((minimumText != null ? minimumText.length() : 0) > 0) {
               hasMinimumText = true;
            } else {
               hasMinimumText = false;
            }
         } else {
            minimumText = null;
            hasMinimumText = false;
         }
         if ((dirtyFlags & 0xc200L) != 0L) {
            ObservableBoolean field;
            if (model != null) {
               field = model.getPointEnabled();
            } else {
               field = null;
            }
            this.updateRegistration(9, field);
            if (field != null) {
               pointEnabled = field.get();
            } else {
               pointEnabled = false;
            }
         } else {
            pointEnabled = false;
         }
         // 0xc408 is the point-label mask (codeChecked bit 3, applyChecked bit 10). When only
         // pointChecked changed, applyChecked is fetched instead through the 0x40000 step further
         // down.
         long applyMask = dirtyFlags & 0xc408L;
         if (applyMask != 0L) {
            if (model != null) {
               applyCheckedField = model.getApplyChecked();
            } else {
               applyCheckedField = null;
            }
            this.updateRegistration(10, applyCheckedField);
            if (applyCheckedField != null) {
               applyChecked = applyCheckedField.get();
            } else {
               applyChecked = false;
            }
            if (applyMask != 0L) {
               // 0x20000 marks applyChecked as true and 0x10000 as false. The false case tells the
               // point-label step it must also read codeChecked.
               if (applyChecked) {
                  dirtyFlags |= 0x20000L;
               } else {
                  dirtyFlags |= 0x10000L;
               }
            }
         } else {
            applyCheckedField = null;
            applyChecked = false;
         }
         if ((dirtyFlags & 0xc800L) != 0L) {
            ObservableField<String> textField;
            if (model != null) {
               textField = model.getCouponCode();
            } else {
               textField = null;
            }
            this.updateRegistration(11, textField);
            if (textField != null) {
               couponCode = textField.get();
            } else {
               couponCode = null;
            }
         } else {
            couponCode = null;
         }
         // 0xd000 is bit 12 plus the view-model and full-rebind bits.
         if ((dirtyFlags & 0xd000L) != 0L) {
            ObservableDouble pointsField;
            if (model != null) {
               pointsField = model.getPoints();
            } else {
               pointsField = null;
            }
            this.updateRegistration(12, pointsField);
            if (pointsField != null) {
               points = pointsField.get();
            } else {
               points = 0.0;
            }
         } else {
            points = 0.0;
         }
         // 0xe000 is bit 13 plus the view-model and full-rebind bits.
         if ((dirtyFlags & 0xe000L) != 0L) {
            ObservableBoolean field;
            if (model != null) {
               field = model.getOptionsVisible();
            } else {
               field = null;
            }
            this.updateRegistration(13, field);
            if (field != null) {
               optionsVisible = field.get();
            } else {
               optionsVisible = false;
            }
         } else {
            optionsVisible = false;
         }
      } else {
         // No low bit changed, so all inputs stay at their defaults, and the setters below, gated
         // by the same bits, do not run.
         couponCode = null;
         applyEnabled = false;
         minimumText = null;
         pointsVisible = false;
         pointEnabled = false;
         optionsVisible = false;
         errorEnabled = false;
         couponError = null;
         pointChecked = false;
         codeEnabled = false;
         hasMinimumText = false;
         couponApplied = false;
         codeCheckedField = null;
         applyChecked = false;
         codeChecked = false;
         points = 0.0;
         applyCheckedField = null;
      }
      // Deferred read. The apply label needs codeChecked only when pointChecked is false, and
      // codeChecked is not read above if bit 7 changed without bit 3 or bit 0.
      if ((dirtyFlags & 0x400000L) != 0L) {
         if (model != null) {
            codeCheckedField = model.getCodeChecked();
         }
         this.updateRegistration(3, codeCheckedField);
         if (codeCheckedField != null) {
            codeChecked = codeCheckedField.get();
         }
      }
      // Likewise, applyChecked is fetched for the code label when pointChecked is false. It falls
      // back to the earlier reference only if the model is null.
      if ((dirtyFlags & 0x40000L) != 0L) {
         ObservableBoolean field = model != null ? model.getApplyChecked() : applyCheckedField;
         this.updateRegistration(10, field);
         if (field != null) {
            applyChecked = field.get();
         }
         if ((dirtyFlags & 0xc408L) != 0L) {
            if (applyChecked) {
               dirtyFlags |= 0x20000L;
            } else {
               dirtyFlags |= 0x10000L;
            }
         }
      }
      // Code label alpha is 0.5 when pointChecked or applyChecked is true, otherwise 1.0. For
      // example, pointChecked false and applyChecked true give 0.5. The setter at the end uses the
      // same mask, so the 0.0 fallback is never applied.
      long codeLabelMask = dirtyFlags & 0xc480L;
      float codeLabelAlpha;
      if (codeLabelMask != 0L) {
         boolean dimmed;
         if (pointChecked) {
            dimmed = true;
         } else {
            dimmed = applyChecked;
         }
         if (codeLabelMask != 0L) {
            dirtyFlags |= dimmed ? 134217728L : 67108864L;
         }
         codeLabelAlpha = dimmed ? 0.5F : 1.0F;
      } else {
         codeLabelAlpha = 0.0F;
      }
      // Apply label alpha is 0.5 when pointChecked or codeChecked is true, otherwise 1.0. For
      // example, false and true give 0.5. It is set on applyLabel.
      long applyLabelMask = dirtyFlags & 0xc088L;
      float applyLabelAlpha;
      if (applyLabelMask != 0L) {
         boolean dimmed;
         if (pointChecked) {
            dimmed = true;
         } else {
            dimmed = codeChecked;
         }
         if (applyLabelMask != 0L) {
            dirtyFlags |= dimmed ? 2097152L : 1048576L;
         }
         applyLabelAlpha = dimmed ? 0.5F : 1.0F;
      } else {
         applyLabelAlpha = 0.0F;
      }
      // When applyChecked is false the point-label condition falls through to codeChecked, so
      // codeChecked is fetched here in case it was not read above.
      if ((dirtyFlags & 0x10000L) != 0L) {
         if (model != null) {
            codeCheckedField = model.getCodeChecked();
         }
         this.updateRegistration(3, codeCheckedField);
         if (codeCheckedField != null) {
            codeChecked = codeCheckedField.get();
         }
      }
      // Point label alpha is 0.5 when applyChecked or codeChecked is true, otherwise 1.0. It is
      // applied to rvPointText.
      long pointLabelMask = dirtyFlags & 0xc408L;
      float pointLabelAlpha;
      if (pointLabelMask != 0L) {
         boolean dimmed;
         if (applyChecked) {
            dimmed = true;
         } else {
            dimmed = codeChecked;
         }
         if (pointLabelMask != 0L) {
            dirtyFlags |= dimmed ? 33554432L : 16777216L;
         }
         pointLabelAlpha = !dimmed ? 1.0F : 0.5F;
      } else {
         pointLabelAlpha = 0.0F;
      }
      // Only a full rebind attaches the listeners. setViewModel sets bit 14 alone, so swapping
      // models leaves the attached listeners in place.
      if ((dirtyFlags & 0x8000L) != 0L) {
         this.couponImage.setOnClickListener(this.couponImageClickListener);
         // The inverse listeners attached here are the path by which user edits reach the view
         // model.
         CompoundButtonBindingAdapter.setListeners(this.applyCheck, null, this.applyCheckListener);
         CompoundButtonBindingAdapter.setListeners(this.codeCheck, null, this.codeCheckListener);
         TextViewBindingAdapter.setTextWatcher(this.couponTextEdit, null, null, null, this.couponCodeListener);
         this.maximSaveTxt.setOnClickListener(this.maximSaveClickListener);
         this.pointShardView.setOnClickListener(this.pointShardClickListener);
         this.applyButton.setOnClickListener(this.applyClickListener);
         CompoundButtonBindingAdapter.setListeners(this.rvPoint, null, this.pointCheckListener);
      }
      if ((0xc400L & dirtyFlags) != 0L) {
         // applyCheck follows applyChecked on bit 10 and the whole-model bits.
         CompoundButtonBindingAdapter.setChecked(this.applyCheck, applyChecked);
      }
      if ((dirtyFlags & 0xc002L) != 0L) {
         this.applyCheck.setEnabled(applyEnabled);
      }
      // Alpha is only set when the build SDK level is at least HONEYCOMB.
      if ((dirtyFlags & 0xc088L) != 0L && ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
         this.applyLabel.setAlpha(applyLabelAlpha);
      }
      if ((0xe000L & dirtyFlags) != 0L) {
         // cartShardView is shown or hidden by optionsVisible.
         VisibilityAdapter.setVisible(this.cartShardView, optionsVisible);
      }
      if ((0xc100L & dirtyFlags) != 0L) {
         CouponBindingAdapter.bindMinimumText(this.couponMinimumText, minimumText);
         // imageCoupon is visible only while the minimum text is non-empty.
         VisibilityAdapter.setVisible(this.imageCoupon, hasMinimumText);
      }
      if ((0xc008L & dirtyFlags) != 0L) {
         // codeChecked both checks codeCheck and shows or hides the code input and its error
         // layout.
         CompoundButtonBindingAdapter.setChecked(this.codeCheck, codeChecked);
         VisibilityAdapter.setVisible(this.couponTextEdit, codeChecked);
         VisibilityAdapter.setVisible(this.errorCouponText, codeChecked);
      }
      if ((0xc020L & dirtyFlags) != 0L) {
         this.codeCheck.setEnabled(codeEnabled);
      }
      if ((dirtyFlags & 0xc480L) != 0L && ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
         this.couponCodeText.setAlpha(codeLabelAlpha);
      }
      if ((0xc800L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.couponTextEdit, couponCode);
      }
      if ((0xc040L & dirtyFlags) != 0L) {
         // The error text and, below, the error-enabled flag use separate bits (6 and 2), so each
         // can change without the other.
         InputLayoutBindingAdapter.setErrorText(this.errorCouponText, couponError);
      }
      if ((dirtyFlags & 0xc004L) != 0L) {
         this.errorCouponText.setErrorEnabled(errorEnabled);
      }
      if ((0xc001L & dirtyFlags) != 0L) {
         // couponApplied updates errorCouponText through the adapter and controls whether
         // applyButton is visible.
         InputLayoutBindingAdapter.setCouponApplied(this.errorCouponText, couponApplied);
         VisibilityAdapter.setVisible(this.applyButton, couponApplied);
      }
      if ((dirtyFlags & 0xc009L) != 0L) {
         // Depends on both codeChecked and couponApplied, which is why they share mask 0xc009.
         CouponBindingAdapter.bindButtonState(this.pointShardView, codeChecked, couponApplied);
      }
      if ((0xc010L & dirtyFlags) != 0L) {
         // pointsVisible shows or hides the divider and the point section together.
         VisibilityAdapter.setVisible(this.pointDivider, pointsVisible);
         VisibilityAdapter.setVisible(this.pointSection, pointsVisible);
      }
      if ((0xc080L & dirtyFlags) != 0L) {
         // rvPoint follows pointChecked on bit 7 and the whole-model bits.
         CompoundButtonBindingAdapter.setChecked(this.rvPoint, pointChecked);
      }
      if ((0xc200L & dirtyFlags) != 0L) {
         this.rvPoint.setEnabled(pointEnabled);
      }
      if ((dirtyFlags & 0xc408L) != 0L && ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
         this.rvPointText.setAlpha(pointLabelAlpha);
      }
      if ((dirtyFlags & 0xd000L) != 0L) {
         // The point balance is written to rvPointText whenever bit 12 or a whole-model bit is
         // set, with 0.0 when no observable exists.
         PointsBindingAdapter.setPoints(this.rvPointText, points);
      }
   }

   @Override
   public void setViewModel(CouponViewModel viewModel) {
      // Bit 14 is in every field mask, so the next pass re-reads and re-registers all 14
      // observables from the new model. A null model unregisters them and resets the views to
      // defaults.
      this.viewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 0x4000L;
      }
      this.notifyPropertyChanged(55);
      super.requestRebind();
   }
}
