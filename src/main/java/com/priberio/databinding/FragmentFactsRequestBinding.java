package com.priberio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priberio.R;

/**
 * Typed handles to the views of fragment_facts_request. The list gets its LinearLayoutManager from
 * the layout. Each field is the view with the matching id and is set once, in the constructor.
 */
public abstract class FragmentFactsRequestBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvAddQuestion;
    @NonNull
    public final RecyclerView recyclerView;
    protected FragmentFactsRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvAddQuestion, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvAddQuestion = cvAddQuestion;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static FragmentFactsRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component. The deprecated overloads that take a component do
        // the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFactsRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFactsRequestBinding>inflateInternal(inflater, R.layout.fragment_facts_request, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFactsRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFactsRequestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent the view is returned unattached, and the layout params from its XML
        // root are not applied.
        return ViewDataBinding.<FragmentFactsRequestBinding>inflateInternal(inflater, R.layout.fragment_facts_request, null, false, component);
    }
    public static FragmentFactsRequestBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_facts_request layout, not one of its child views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFactsRequestBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFactsRequestBinding)bind(component, view, R.layout.fragment_facts_request);
    }
}
