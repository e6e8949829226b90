/*
 * Checks every layout that the generated DataBinderMapperImpl knows. Each one is inflated into a
 * themed FrameLayout, and every one-argument variable setter of its binding is given a sample
 * value. Then the pending bindings run, and every public instance field of the binding must be
 * non-null. The mapper is asked for each R.layout name with the tag "layout/<name>_0" and answers
 * 0 for layouts it does not know; those layouts are skipped.
 */
package it.ixvavo.bquadroapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.DataBinderMapperImpl;
import it.ixvavo.bquadroapp.R;

@RunWith(AppTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyRegisteredLayoutInflatesToItsBindingAndBindsItsVariables() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // Wrapping the context in AppTheme gives the layouts' theme attributes a value while they
        // inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int registered = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = mapper.getLayoutId("layout/" + layout.getName() + "_0");
            if (id == 0) {
                continue;
            }
            registered++;
            ViewGroup parent = new FrameLayout(inflater.getContext());
            // Passing true attaches the root to the parent, so layout params and parent-dependent
            // attributes are resolved as they are in a real container.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, true);
            assertNotNull(layout.getName(), binding);
            for (Method setter : binding.getClass().getMethods()) {
                // Setters declared on ViewDataBinding itself are skipped, and so is
                // setLifecycleOwner. What is left are the setters generated for the layout's
                // variables.
                if (setter.getName().startsWith("set") && setter.getParameterCount() == 1
                        && setter.getDeclaringClass() != ViewDataBinding.class && !setter.getName().equals("setLifecycleOwner")) {
                    setter.invoke(binding, sample(setter.getParameterTypes()[0]));
                }
            }
            binding.executePendingBindings();
            // The binding's public instance fields are its views with ids, so a null one means a
            // view the binding expects is missing from the inflated layout.
            for (Field view : binding.getClass().getFields()) {
                if (!Modifier.isStatic(view.getModifiers())) {
                    assertNotNull(layout.getName() + "." + view.getName(), view.get(binding));
                }
            }
        }
        // The count makes the test fail when a layout gains or loses data binding, not only when
        // one fails to bind above.
        assertEquals(53, registered);
    }

    private static Object sample(Class<?> type) {
        if (type == Boolean.class) {
            return Boolean.TRUE;
        } else if (type == Integer.class) {
            return 1;
        } else if (type == String.class) {
            return "1";
        } else if (type == View.OnClickListener.class) {
            return (View.OnClickListener) v -> { };
        }
        // Any other parameter type gets null, so those variables run their binding expressions
        // with null values.
        return null;
    }
}
