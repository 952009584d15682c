/*
 * Tests the qrcode module's data-binding mapper. Each of its three QR layouts, inflated for real,
 * must map to its generated binding class rooted at the inflated view, and tags must map back to
 * layout ids. A view tagged for another of its layouts must be rejected, and a layout from another
 * module must give null. The mapper must also list five dependency mappers that bind none of these
 * layouts.
 */
package com.oblaria.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.oblaria.qrcode.databinding.QrcodeDecoderBinding;
import com.oblaria.qrcode.databinding.QrcodeGroupBinding;
import com.oblaria.qrcode.databinding.QrcodeMyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * Inflating with a null parent makes the returned view the layout's own root, so getRoot must
     * hand back that same object.
     */
    private ViewDataBinding bind(int layout, Class<?> type) {
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
        ViewDataBinding binding = mapper.getDataBinder(null, view, layout);
        assertTrue(type.isInstance(binding));
        assertSame(view, binding.getRoot());
        return binding;
    }

    @Test
    public void bindsEachQrLayout() {
        bind(R.layout.activity_qrcode_decoder, QrcodeDecoderBinding.class);
        bind(R.layout.activity_qrcode_group, QrcodeGroupBinding.class);
        bind(R.layout.activity_qrcode_my, QrcodeMyBinding.class);
        // Tags have the form "layout/<layout name>_0". An unknown name maps to 0 rather than
        // throwing.
        assertEquals(R.layout.activity_qrcode_group, mapper.getLayoutId("layout/activity_qrcode_group_0"));
        assertEquals(0, mapper.getLayoutId("layout/other_0"));
    }

    @Test
    public void rejectsWrongTagAndIgnoresUnknownLayout() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("layout/activity_qrcode_my_0");
        // The tag names activity_qrcode_my while the id asks for activity_qrcode_group, and that
        // mismatch must throw.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_qrcode_group));
        // This layout belongs to another package's R class, so the mapper does not handle it and
        // must return null whatever the view's tag says.
        assertNull(mapper.getDataBinder(null, view, jwuu.fqchqm.weak.R.layout.pqchat_com_jalrezo_placeholder_pages_activity_pagesblank));
    }

    @Test
    public void collectsTheFiveDependencies() {
        List<DataBinderMapper> mappers = mapper.collectDependencies();
        assertEquals(5, mappers.size());
        // Each dependency must return null for a QR layout, so only this module's mapper binds it.
        for (DataBinderMapper dependency : mappers)
            assertNull(dependency.getDataBinder(null, new View(RuntimeEnvironment.getApplication()), R.layout.activity_qrcode_my));
    }
}
