package app.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.FragmentOnboardingPageBinding;

import com.privivia.braintrainingapp23.models.OnboardingPage;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one onboarding page. It passes "next" taps to the supplied listener and never navigates by
 * itself.
 */
public final class OnboardingFragment extends Fragment {
    private FragmentOnboardingPageBinding binding;
    private OnNextClickListener nextClickListener;
    private OnboardingPage page;

    public interface OnNextClickListener {
        void onNextClick();
    }

    /**
     * Both arguments must be non-null. The page is also put in the arguments Bundle, and the
     * listener is kept only in its field.
     */
    public OnboardingFragment(OnboardingPage page, OnNextClickListener nextClickListener) {
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(nextClickListener, "nextClickListener");
        this.page = page;
        this.nextClickListener = nextClickListener;
        Bundle arguments = new Bundle();
        arguments.putSerializable("page", page);
        setArguments(arguments);
    }

    /**
     * The fragment manager re-creates a page with this constructor after a rotation or a process
     * restore: the page comes back from the arguments, the listener from the pager's adapter.
     */
    public OnboardingFragment() {
    }

    public void setNextClickListener(OnNextClickListener nextClickListener) {
        this.nextClickListener = nextClickListener;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is stored before it is used, because onViewCreated reads it from the field
        // rather than from the return value.
        this.binding = FragmentOnboardingPageBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already set the binding when this runs. A missing binding throws
        // instead of returning silently.
        if (this.page == null) {
            this.page = (OnboardingPage) requireArguments().getSerializable("page");
        }
        this.binding.image.setImageResource(this.page.getImageRes());
        // The text resource is resolved through the fragment, so the fragment must be attached
        // when this runs.
        this.binding.text.setText(getString(this.page.getTextRes()));
        this.binding.buttonSmall.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                OnboardingFragment.onNextButtonClicked(OnboardingFragment.this, view2);
            }
        });
    }

    /**
     * Only forwards the tap. The owner of the listener decides what "next" means, for example the
     * next page or leaving onboarding.
     */
    private static final void onNextButtonClicked(OnboardingFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.nextClickListener.onNextClick();
    }
}
