package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout name (written by hand, as the build has no view-binding generator). */
public final class NameBinding {
    public final ConstraintLayout root;
    public final TextView identifyInput;
    public final RadioButton businessRadio;
    public final View issueButton;
    public final RadioGroup useTypeGroup;
    public final RadioButton personalRadio;
    public final CompoundButton reasonTradeCancelButton;
    public final View billButton;
    public final View secondaryButton;
    public final Button keyClear;
    public final Button keyBackspace;
    public final EditText input;

    public NameBinding(ConstraintLayout root, TextView identifyInput, RadioButton businessRadio, View issueButton, RadioGroup useTypeGroup, RadioButton personalRadio, CompoundButton reasonTradeCancelButton, View billButton, View secondaryButton, Button keyClear, Button keyBackspace, EditText input) {
        this.root = root;
        this.identifyInput = identifyInput;
        this.businessRadio = businessRadio;
        this.issueButton = issueButton;
        this.useTypeGroup = useTypeGroup;
        this.personalRadio = personalRadio;
        this.reasonTradeCancelButton = reasonTradeCancelButton;
        this.billButton = billButton;
        this.secondaryButton = secondaryButton;
        this.keyClear = keyClear;
        this.keyBackspace = keyBackspace;
        this.input = input;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static NameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NameBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.identifyInput;
            TextView identifyInput = ViewBindings.findChildViewById(bindingRoot, id);
            if (identifyInput == null) {
                break missingId;
            }
            id = R.id.businessRadio;
            RadioButton businessRadio = ViewBindings.findChildViewById(bindingRoot, id);
            if (businessRadio == null) {
                break missingId;
            }
            id = R.id.issueButton;
            View issueButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (issueButton == null) {
                break missingId;
            }
            id = R.id.useTypeGroup;
            RadioGroup useTypeGroup = ViewBindings.findChildViewById(bindingRoot, id);
            if (useTypeGroup == null) {
                break missingId;
            }
            id = R.id.personalRadio;
            RadioButton personalRadio = ViewBindings.findChildViewById(bindingRoot, id);
            if (personalRadio == null) {
                break missingId;
            }
            id = R.id.reasonTradeCancelButton;
            CompoundButton reasonTradeCancelButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (reasonTradeCancelButton == null) {
                break missingId;
            }
            id = R.id.billButton;
            View billButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (billButton == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            View secondaryButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.keyClear;
            Button keyClear = ViewBindings.findChildViewById(bindingRoot, id);
            if (keyClear == null) {
                break missingId;
            }
            id = R.id.keyBackspace;
            Button keyBackspace = ViewBindings.findChildViewById(bindingRoot, id);
            if (keyBackspace == null) {
                break missingId;
            }
            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(bindingRoot, id);
            if (input == null) {
                break missingId;
            }
            return new NameBinding((ConstraintLayout) bindingRoot, identifyInput, businessRadio, issueButton, useTypeGroup, personalRadio, reasonTradeCancelButton, billButton, secondaryButton, keyClear, keyBackspace, input);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
