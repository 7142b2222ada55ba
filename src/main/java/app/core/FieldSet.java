/*
 * Stores values keyed by zzgqc descriptors in a FieldMap whose entries sit in arrayEntries or
 * overflowEntries. setField checks each value against the descriptor's Java type before storing
 * it. For a repeated descriptor it checks each list element instead. clone rebuilds a new set
 * through setField, so every value is checked again, while equals and hashCode defer to the map.
 * makeImmutable works once per instance and leaves immutable true.
 */
package app.core;

import com.google.android.gms.internal.ads.zzgpe;
import com.google.android.gms.internal.ads.zzgqc;
import com.google.android.gms.internal.ads.zzgqm;
import com.google.android.gms.internal.ads.zzgqo;
import com.google.android.gms.internal.ads.zzgrb;
import com.google.android.gms.internal.ads.zzgrw;
import com.google.android.gms.internal.ads.zzgtw;
import com.google.android.gms.internal.ads.zzgtx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FieldSet
{
    public static final int DEFAULT_TAG = 0;
    public final FieldMap fields;
    public boolean immutable;

    public FieldSet()
    {
	fields = new FieldMap(16);
    }

    /**
     * Maps the ordinal of the descriptor's zzgtx to the classes it accepts. On a mismatch it
     * throws IllegalArgumentException naming the field number, expected type and actual class. For
     * example, ordinal 1 accepts only Long, so an Integer 5 fails.
     */
    public static final void verifyType(zzgqc descriptor, Object obj)
    {
	zzgtw fieldType = descriptor.zzb();
	// A null value throws NullPointerException here, before any type is compared.
	obj.getClass();
	zzgtx javaType = fieldType.zza();
	boolean flag = false;
	switch (javaType.ordinal())
	{
	case 0:
	    flag = obj instanceof Integer;
	    break;

	case 1:
	    flag = obj instanceof Long;
	    break;

	case 2:
	    flag = obj instanceof Float;
	    break;

	case 3:
	    flag = obj instanceof Double;
	    break;

	case 4:
	    flag = obj instanceof Boolean;
	    break;

	case 5:
	    flag = obj instanceof String;
	    break;

	// Ordinals 6, 7 and 8 each accept either of two classes and return at once on a match.
	case 6:
	    if (!(obj instanceof zzgpe) && !(obj instanceof byte[]))
	    {
		flag = false;
		break;
	    }
	    return;

	case 7:
	    if (!(obj instanceof Integer) && !(obj instanceof zzgqo))
	    {
		flag = false;
		break;
	    }
	    return;

	case 8:
	    if (!(obj instanceof zzgrw) && !(obj instanceof zzgrb))
	    {
		flag = false;
		break;
	    }
	    return;

	// Any ordinal above 8 matches nothing, so every value for such a descriptor is rejected.
	default:
	    flag = false;
	    break;
	}
	if (flag)
	{
	    return;
	} else
	{
	    Integer integer = Integer.valueOf(descriptor.zza());
	    zzgtx fieldJavaType = descriptor.zzb().zza();
	    String s = obj.getClass().getName();
	    throw new IllegalArgumentException(String.format("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n", new Object[] {
		    integer, fieldJavaType, s
	    }));
	}
    }

    public final Object clone()
	throws CloneNotSupportedException
    {
	FieldSet fieldset = new FieldSet();
	// The array part is copied first in index order, then the overflow map. Each value passes
	// through setField again. The copy starts mutable whatever this set's state, and non-list
	// values are shared rather than copied.
	for (int i = 0; i < fields.getArrayEntryCount(); i++)
	{
	    Map.Entry entry = (Map.Entry) fields.arrayEntries.get(i);
	    fieldset.setField((zzgqc) entry.getKey(), entry.getValue());
	}
	for (Iterator iterator = (fields.overflowEntries.isEmpty() ? EmptyEntries.ITERABLE : fields.overflowEntries.entrySet()).iterator(); iterator.hasNext();)
	{
	    java.util.Map.Entry entry1 = (java.util.Map.Entry) iterator.next();
	    fieldset.setField((zzgqc) entry1.getKey(), entry1.getValue());
	}

	return fieldset;
    }

    public final boolean equals(Object obj)
    {
	boolean flag;
	// Two sets are equal when they are the same instance or their FieldMaps are equal; the
	// immutable flag plays no part.
	if (this == obj)
	{
	    flag = true;
	} else
	{
	    if (obj instanceof FieldSet)
	    {
		return fields.equals(((FieldSet) obj).fields);
	    }
	    flag = false;
	}
	return flag;
    }

    public final void makeImmutable()
    {
	// The guard makes every call after the first return without doing anything.
	if (!immutable)
	{
	    for (int i = 0; i < fields.getArrayEntryCount(); i++)
	    {
		Map.Entry entry = (Map.Entry) fields.arrayEntries.get(i);
		// zzaR is called only on zzgqm values in the array part, before FieldMap.makeImmutable
		// runs.
		if (entry.getValue() instanceof zzgqm)
		{
		    ((zzgqm) entry.getValue()).zzaR();
		}
	    }

	    fields.makeImmutable();
	    immutable = true;
	}
    }

    public final int hashCode()
    {
	return fields.hashCode();
    }

    public final void setField(zzgqc descriptor, Object obj)
    {
	// If zzc() is false the descriptor takes a single value. Otherwise the value must be a List,
	// which is copied into a new ArrayList and checked element by element. Later changes to the
	// caller's list therefore do not reach the set, and an empty list is stored as an empty
	// ArrayList.
	if (!descriptor.zzc())
	{
	    verifyType(descriptor, obj);
	} else
	{
	    if (!(obj instanceof List))
	    {
		throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
	    }
	    ArrayList arraylist = new ArrayList();
	    arraylist.addAll((List) obj);
	    int i = arraylist.size();
	    for (int j = 0; j < i; j++)
	    {
		Object obj1 = arraylist.get(j);
		verifyType(descriptor, obj1);
	    }

	    obj = arraylist;
	}
	boolean lazy = obj instanceof zzgrb;
	fields.put(descriptor, obj);
    }

    /**
     * Builds an empty set on a FieldMap created with 0 and makes it immutable at once.
     */
    public FieldSet(int i)
    {
	fields = new FieldMap(0);
	makeImmutable();
	makeImmutable();
    }

    static 
    {
	new FieldSet(0);
    }
}
