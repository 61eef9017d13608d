package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout activity_alert (written by hand, as the build has no view-binding generator). */
public final class ActivityAlertBinding {
    public final ConstraintLayout root;
    public final TextView textView1;
    public final RecyclerView recyclerView1;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ConstraintLayout constraintLayout1;
    public final TextView textView2;
    public final TextView textView3;
    public final ImageView imageView4;
    public final TextView textView4;
    public final ImageView imageView5;
    public final EditText editText1;
    public final ConstraintLayout constraintLayout2;
    public final AppCompatRadioButton appCompatRadioButton1;
    public final AppCompatRadioButton appCompatRadioButton2;
    public final RadioGroup radioGroup1;
    public final Spinner spinner1;
    public final ConstraintLayout constraintLayout3;
    public final ImageView imageView6;
    public final TextView textView5;
    public final RecyclerView recyclerView2;
    public final ConstraintLayout constraintLayout4;
    public final TextView textView6;
    public final ConstraintLayout constraintLayout5;
    public final TextView textView7;
    public final TextView textView8;

    public ActivityAlertBinding(ConstraintLayout root, TextView textView1, RecyclerView recyclerView1, ImageView imageView1, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout1, TextView textView2, TextView textView3, ImageView imageView4, TextView textView4, ImageView imageView5, EditText editText1, ConstraintLayout constraintLayout2, AppCompatRadioButton appCompatRadioButton1, AppCompatRadioButton appCompatRadioButton2, RadioGroup radioGroup1, Spinner spinner1, ConstraintLayout constraintLayout3, ImageView imageView6, TextView textView5, RecyclerView recyclerView2, ConstraintLayout constraintLayout4, TextView textView6, ConstraintLayout constraintLayout5, TextView textView7, TextView textView8) {
        this.root = root;
        this.textView1 = textView1;
        this.recyclerView1 = recyclerView1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.constraintLayout1 = constraintLayout1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.imageView4 = imageView4;
        this.textView4 = textView4;
        this.imageView5 = imageView5;
        this.editText1 = editText1;
        this.constraintLayout2 = constraintLayout2;
        this.appCompatRadioButton1 = appCompatRadioButton1;
        this.appCompatRadioButton2 = appCompatRadioButton2;
        this.radioGroup1 = radioGroup1;
        this.spinner1 = spinner1;
        this.constraintLayout3 = constraintLayout3;
        this.imageView6 = imageView6;
        this.textView5 = textView5;
        this.recyclerView2 = recyclerView2;
        this.constraintLayout4 = constraintLayout4;
        this.textView6 = textView6;
        this.constraintLayout5 = constraintLayout5;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlertBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.recyclerView1;
            RecyclerView recyclerView1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (recyclerView1 == null) {
                break missingId;
            }
            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (imageView1 == null) {
                break missingId;
            }
            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (imageView2 == null) {
                break missingId;
            }
            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (imageView3 == null) {
                break missingId;
            }
            id = R.id.constraintLayout1;
            ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (constraintLayout1 == null) {
                break missingId;
            }
            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(bindingRoot, id);
            if (imageView4 == null) {
                break missingId;
            }
            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView4 == null) {
                break missingId;
            }
            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(bindingRoot, id);
            if (imageView5 == null) {
                break missingId;
            }
            id = R.id.editText1;
            EditText editText1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (editText1 == null) {
                break missingId;
            }
            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (constraintLayout2 == null) {
                break missingId;
            }
            id = R.id.appCompatRadioButton1;
            AppCompatRadioButton appCompatRadioButton1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (appCompatRadioButton1 == null) {
                break missingId;
            }
            id = R.id.appCompatRadioButton2;
            AppCompatRadioButton appCompatRadioButton2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (appCompatRadioButton2 == null) {
                break missingId;
            }
            id = R.id.radioGroup1;
            RadioGroup radioGroup1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (radioGroup1 == null) {
                break missingId;
            }
            id = R.id.spinner1;
            Spinner spinner1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (spinner1 == null) {
                break missingId;
            }
            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (constraintLayout3 == null) {
                break missingId;
            }
            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(bindingRoot, id);
            if (imageView6 == null) {
                break missingId;
            }
            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView5 == null) {
                break missingId;
            }
            id = R.id.recyclerView2;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (recyclerView2 == null) {
                break missingId;
            }
            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(bindingRoot, id);
            if (constraintLayout4 == null) {
                break missingId;
            }
            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView6 == null) {
                break missingId;
            }
            id = R.id.constraintLayout5;
            ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(bindingRoot, id);
            if (constraintLayout5 == null) {
                break missingId;
            }
            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView7 == null) {
                break missingId;
            }
            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView8 == null) {
                break missingId;
            }
            return new ActivityAlertBinding((ConstraintLayout) bindingRoot, textView1, recyclerView1, imageView1, imageView2, imageView3, constraintLayout1, textView2, textView3, imageView4, textView4, imageView5, editText1, constraintLayout2, appCompatRadioButton1, appCompatRadioButton2, radioGroup1, spinner1, constraintLayout3, imageView6, textView5, recyclerView2, constraintLayout4, textView6, constraintLayout5, textView7, textView8);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
