package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.mediathek.R;

@RunWith(RobolectricTestRunner.class)
public class TitleTextBindingTest {

    @Test
    public void titleVariableIsShownInTheListHeader() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.list_header, null, false);

        TitleTextBinding binding = new TitleTextBinding(DataBindingUtil.getDefaultComponent(), root);
        assertSame(binding, DataBindingUtil.getBinding(root));

        binding.setVariable(79, "Alle Sendungen");
        binding.executePendingBindings();
        assertEquals("Alle Sendungen", ((TextView) binding.getRoot()).getText().toString());
    }
}
