/*
 * Checks by reflection that every static int field in R's nested classes has top byte 0x7f, that
 * each nested class owns one distinct second byte, and that no id repeats.
 */
package com.ralnerex.science13346;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsCarryPackageAndOneTypeBytePerTypeAndNeverRepeat() throws Exception {
        Map<Integer, String> typeOfByte = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        Class<?>[] types = R.class.getDeclaredClasses();
        for (Class<?> type : types) {
            for (Field field : type.getDeclaredFields()) {
                // Passing null works only for static fields.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // For 0x7f020003, bits 16 to 23 give 0x02; putIfAbsent returns the earlier owner,
                // or null the first time.
                String owner = typeOfByte.putIfAbsent((id >> 16) & 0xff, type.getSimpleName());
                assertTrue(name + " shares a type byte with " + owner,
                        owner == null || owner.equals(type.getSimpleName()));
                // Set.add returns false on a duplicate.
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // each type byte has one owner, so one byte a type leaves as many bytes as types
        assertEquals(types.length, typeOfByte.size());
    }
}
