/*
 * Reads every nested class of R by reflection and checks that each field's id has 0x7f as its top
 * byte, shares its upper sixteen bits with the class's first field, and occurs only once.
 */
package com.lorlavia.production12685;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreInTheAppPackageWithOneTypeByteAClassAndNoRepeats() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // The first field sets the class's prefix: 0x7f020001 >>> 16 gives 0x7f02, which every
            // field must share.
            int typeId = fields[0].getInt(null) >>> 16;
            // A failed add means two classes have the same prefix.
            assertTrue("type byte shared: " + type.getSimpleName(), types.add(typeId));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeId, id >>> 16);
                assertTrue("id repeats: " + name, ids.add(id));
            }
        }
        // Exactly eight nested classes with distinct prefixes must exist.
        assertEquals(8, types.size());
    }
}
