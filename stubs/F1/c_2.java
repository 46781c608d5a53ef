// Stand-in for the immutable list that the billing params take; it hands on to java.util.List.of.
package F1;

import java.util.AbstractList;
import java.util.List;

public class c_2<E> extends AbstractList<E>
{
    private final List<E> list;

    private c_2(List<E> list) { this.list = list; }

    public static <E> c_2<E> s(E a) { return new c_2<>(List.of(a)); }
    public static <E> c_2<E> t(E a, E b, E c, E d) { return new c_2<>(List.of(a, b, c, d)); }

    @Override
    public E get(int index) { return list.get(index); }

    @Override
    public int size() { return list.size(); }
}
