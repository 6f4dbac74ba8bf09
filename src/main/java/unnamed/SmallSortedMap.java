package unnamed;

import com.google.protobuf.FieldSet;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap
{
    boolean immutable;
    private final int maxArraySize;
    List entryList;
    Map<K, V> overflowEntries;
    private volatile EntrySetView lazyEntrySet;
    
    private SmallSortedMap(final int maxArraySize)
    {
        this.maxArraySize = maxArraySize;
        this.entryList = Collections.emptyList();
        this.overflowEntries = Collections.emptyMap();
    }
    
    SmallSortedMap(final int maxArraySize, final byte unused)
    {
        this(maxArraySize);
    }
    
    // Binary search in the sorted array part; returns the index, or -(insertion point + 1) when absent
    private int findIndex(final K k)
    {
        int n2 = this.entryList.size() - 1;
        if (n2 >= 0)
        {
            final int compareTo = k.compareTo((K) ((ArrayEntry) this.entryList.get(n2)).getComparableKey());
            if (compareTo > 0)
            {
                return -(n2 + 2);
            }
            if (compareTo == 0)
            {
                return n2;
            }
        }
        int i = 0;
        while (i <= n2)
        {
            final int n3 = (i + n2) / 2;
            final int compareTo2 = k.compareTo((K) ((ArrayEntry) this.entryList.get(n3)).getComparableKey());
            if (compareTo2 < 0)
            {
                n2 = n3 - 1;
            }
            else
            {
                if (compareTo2 > 0)
                {
                    i = n3 + 1;
                }
                else
                {
                    return n3;
                }
            }
        }
        return -(i + 1);
    }
    
    public static <FieldDescriptorType extends FieldSet.FieldDescriptorLite<FieldDescriptorType>> SmallSortedMap<FieldDescriptorType, Object> newSmallMap(final int n)
    {
        return new FieldDescriptorMap(n);
    }
    
    final V removeArrayEntryAt(final int n)
    {
        this.checkMutable();
        final Object value = ((ArrayEntry) this.entryList.remove(n)).getValue();
        if (!this.overflowEntries.isEmpty())
        {
            final Iterator<Map.Entry<K, V>> iterator = this.getOverflowEntriesMutable().entrySet().iterator();
            this.entryList.add(new ArrayEntry(this, iterator.next()));
            iterator.remove();
        }
        return (V) value;
    }
    
    final void checkMutable()
    {
        if (this.immutable)
        {
            throw new UnsupportedOperationException();
        }
    }
    
    private SortedMap<K, V> getOverflowEntriesMutable()
    {
        this.checkMutable();
        if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap))
        {
            this.overflowEntries = new TreeMap<K, V>();
        }
        return (SortedMap<K, V>)this.overflowEntries;
    }
    
    public final V putEntry(final K k, final V value)
    {
        this.checkMutable();
        final int a = this.findIndex(k);
        Object value2;
        if (a >= 0)
        {
            value2 = ((ArrayEntry) this.entryList.get(a)).setValue(value);
        }
        else
        {
            this.checkMutable();
            if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList))
            {
                this.entryList = new ArrayList<ArrayEntry>(this.maxArraySize);
            }
            final int n = -(a + 1);
            if (n >= this.maxArraySize)
            {
                value2 = this.getOverflowEntriesMutable().put(k, value);
            }
            else
            {
                if (this.entryList.size() == this.maxArraySize)
                {
                    final ArrayEntry arrayEntry = (ArrayEntry) this.entryList.remove(this.maxArraySize - 1);
                    ((SortedMap) this.getOverflowEntriesMutable()).put(arrayEntry.getComparableKey(), (V)arrayEntry.getValue());
                }
                this.entryList.add(n, new ArrayEntry(this, (K)k, value));
                value2 = null;
            }
        }
        return (V)value2;
    }
    
    public void makeImmutable()
    {
        if (!this.immutable)
        {
            this.overflowEntries = (Map<K, V>)(this.overflowEntries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map<? extends K, ? extends V>)this.overflowEntries));
            this.immutable = true;
        }
    }
    
    public final Map.Entry<K, V> getArrayEntryAt(final int n)
    {
        return (Map.Entry<K, V>) this.entryList.get(n);
    }
    
    public final boolean isImmutable()
    {
        return this.immutable;
    }
    
    public final int getNumArrayEntries()
    {
        return this.entryList.size();
    }
    
    public final Iterable<Map.Entry<K, V>> getOverflowEntries()
    {
        return this.overflowEntries.isEmpty() ? EmptyIterables.iterable() : this.overflowEntries.entrySet();
    }
    
    @Override
    public void clear()
    {
        this.checkMutable();
        if (!this.entryList.isEmpty())
        {
            this.entryList.clear();
        }
        if (!this.overflowEntries.isEmpty())
        {
            this.overflowEntries.clear();
        }
    }
    
    @Override
    public boolean containsKey(final Object key)
    {
        final Comparable comparable = (Comparable) key;
        return this.findIndex((K)comparable) >= 0 || this.overflowEntries.containsKey(comparable);
    }
    
    @Override
    public Set<Map.Entry<K, V>> entrySet()
    {
        if (this.lazyEntrySet == null)
        {
            this.lazyEntrySet = new EntrySetView(this, (byte) 0);
        }
        return (Set<Map.Entry<K, V>>)this.lazyEntrySet;
    }
    
    @Override
    public V get(final Object key)
    {
        final Comparable comparable = (Comparable) key;
        final int a = this.findIndex((K)comparable);
        return (a >= 0) ? (V) ((ArrayEntry) this.entryList.get(a)).getValue() : this.overflowEntries.get(comparable);
    }
    
    @Override
    public Object put(final Object k, final Object v)
    {
        return this.putEntry((K) (Comparable) k, (V) v);
    }
    
    @Override
    public V remove(final Object o)
    {
        this.checkMutable();
        final Comparable comparable = (Comparable) o;
        final int a = this.findIndex((K)comparable);
        return (a >= 0) ? this.removeArrayEntryAt(a) : (this.overflowEntries.isEmpty() ? null : this.overflowEntries.remove(comparable));
    }
    
    @Override
    public int size()
    {
        return this.entryList.size() + this.overflowEntries.size();
    }
}
