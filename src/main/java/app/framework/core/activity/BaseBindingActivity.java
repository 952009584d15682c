/*
 * onCreate runs a fixed sequence: inflate, set content, bind, apply the status-bar overrides, then
 * initView, so binding is ready by the time initView uses it. Each override hook returns null by
 * default, and null leaves that status-bar setting as it is.
 */
package app.framework.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BarUtils;

import java.lang.reflect.ParameterizedType;

/**
 * A screen whose content is getLayoutId's layout, bound to B (through B.bind(View)) before
 * initView. Its status bar takes getStatusBarColor and useLightStatusBar, and getTopView is moved
 * below it.
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding> extends BaseActivity {
    public B binding;

    public abstract int getLayoutId();

    public View getTopView() {
        return null;
    }

    public Boolean useLightStatusBar() {
        return null;
    }

    public Integer getStatusBarColor() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(root);
        binding = bind(root);
        if (getStatusBarColor() != null) BarUtils.setStatusBarColor(this, getStatusBarColor());
        if (useLightStatusBar() != null) BarUtils.setStatusBarLightMode(this, useLightStatusBar());
        if (getTopView() != null) BarUtils.addMarginTopEqualStatusBarHeight(getTopView());
        initView();
    }

    @SuppressWarnings("unchecked")
    private B bind(View root) {
        // Reads B from the runtime class's direct generic superclass. The activity must therefore
        // extend a parameterized type whose first argument is the binding class; a plain
        // intermediate superclass makes this cast throw ClassCastException.
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (B) type.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            // A binding class with no public static bind(View) ends up here as an
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
