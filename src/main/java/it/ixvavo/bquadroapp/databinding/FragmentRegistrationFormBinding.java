/*
 * Exposes the seventeen views of the fragment_registration_form layout as public final fields and
 * provides the static entry points that create or attach such an object. inflate builds a new tree
 * from that layout, optionally under a parent container, and bind wraps a tree already on screen;
 * both reach ViewDataBinding with R.layout.fragment_registration_form. A subclass locates the
 * views and passes them to the protected constructor, which assigns each field once. After
 * creation, callers read the form's inputs, check boxes and button straight from these fields.
 */
package it.ixvavo.bquadroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroButton;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroEditText;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

/**
 * Abstract: it holds the fields but relies on a subclass to find the views by id.
 */
public abstract class FragmentRegistrationFormBinding extends ViewDataBinding {
  @NonNull
  public final BquadroEditText clientCode;

  @NonNull
  public final BquadroEditText confirmPassword;

  @NonNull
  public final BquadroTextView course;

  @NonNull
  public final AppCompatCheckBox courseCheck;

  @NonNull
  public final BquadroEditText email;

  @NonNull
  public final BquadroEditText firstName;

  @NonNull
  public final BquadroTextView labelCodiceCliente;

  @NonNull
  public final BquadroTextView labelCustomer1;

  @NonNull
  public final BquadroTextView labelCustomer2;

  @NonNull
  public final BquadroTextView labelPartitaIva;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final BquadroEditText password;

  @NonNull
  public final BquadroTextView privacy;

  @NonNull
  public final AppCompatCheckBox privacyCheck;

  @NonNull
  public final BquadroButton registerButton;

  @NonNull
  public final Spinner roles;

  @NonNull
  public final BquadroEditText vat;

  protected FragmentRegistrationFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BquadroEditText clientCode, BquadroEditText confirmPassword,
      BquadroTextView course, AppCompatCheckBox courseCheck, BquadroEditText email,
      BquadroEditText firstName, BquadroTextView labelCodiceCliente, BquadroTextView labelCustomer1,
      BquadroTextView labelCustomer2, BquadroTextView labelPartitaIva, FrameLayout loader,
      BquadroEditText password, BquadroTextView privacy, AppCompatCheckBox privacyCheck,
      BquadroButton registerButton, Spinner roles, BquadroEditText vat) {
    // The base class records the root and the number of observable fields before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clientCode = clientCode;
    this.confirmPassword = confirmPassword;
    this.course = course;
    this.courseCheck = courseCheck;
    this.email = email;
    this.firstName = firstName;
    this.labelCodiceCliente = labelCodiceCliente;
    this.labelCustomer1 = labelCustomer1;
    this.labelCustomer2 = labelCustomer2;
    this.labelPartitaIva = labelPartitaIva;
    this.loader = loader;
    this.password = password;
    this.privacy = privacy;
    this.privacyCheck = privacyCheck;
    this.registerButton = registerButton;
    this.roles = roles;
    this.vat = vat;
  }

  @NonNull
  public static FragmentRegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_registration_form; when attachToRoot is false, the parent only lends
    // layout parameters and the caller adds the returned root view.
    return ViewDataBinding.<FragmentRegistrationFormBinding>inflateInternal(inflater, R.layout.fragment_registration_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent container: the same as passing null and false to the four-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as above with root null and attachToRoot false, so the tree is created
    // detached.
    return ViewDataBinding.<FragmentRegistrationFormBinding>inflateInternal(inflater, R.layout.fragment_registration_form, null, false, component);
  }

  public static FragmentRegistrationFormBinding bind(@NonNull View view) {
    // For a view whose tree was inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result to this type; the layout id selects which binding the base method
    // creates.
    return (FragmentRegistrationFormBinding)bind(component, view, R.layout.fragment_registration_form);
  }
}
