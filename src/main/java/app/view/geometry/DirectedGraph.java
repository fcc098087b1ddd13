package app.view.geometry;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A directed acyclic graph data structure.
 *
 * 最常用的就是：
 * 添加边，addEdge(node, depNode?)
 * 获取依赖于当前节点的所有节点（注意这与获取当前节点的依赖节点不一样），getDependents()
 * 看是否有节点依赖于当前节点，isDependedOn()
 * 给一个节点列表做排序，getSortedNodes()（其实也间接判断图中是否存在环了，在排序过程中）
 *
 * @param <T> node的类型
 */
public final class DirectedGraph<T> {
    /**
     * 对list做回收池，减少对象的创建消耗
     *
     */
    public final Pools.Pool<ArrayList<T>> listPool = new Pools.SimplePool<>(10);
    /**
     * node为父节点，其实就是代表当前节点
     * list为子节点列表，或者说依赖关系
     */
    public final SimpleArrayMap<T, ArrayList<T>> nodeEdges = new SimpleArrayMap<>();

    /** Internal cache used for traversing the graph.*/
    public final ArrayList<T> sortedResult = new ArrayList<>();
    /** Internal cache used for traversing the graph.*/
    public final HashSet<T> visiting = new HashSet<>();

    /**
     * Adding an existing node keeps its edges. A new node starts with a null edge list, which
     * every method here treats as having no edges.
     */
    public void addNode(T node) {
        if (!nodeEdges.containsKey(node)) {
            nodeEdges.put(node, null);
        }
    }

    // 从依赖关系中判断，当前节点是否被已经添加到graph中别的node依赖的。
    public boolean isDependedOn(T node) {
        //    A | B
        //    A | C
        //    B | E
        //    C | E D
        // 这个方法只适合，是否被别的节点以父节点形式指向自己。是否为子节点只能先拿到对应的节点，在查找
        // 比如：node为C 返回true
        final int size = nodeEdges.size();
        // This scans every node's edge list, so the cost grows with the total number of edges.
        for (int index = 0; index < size; index++) {
            final ArrayList<T> edges = nodeEdges.valueAt(index);
            if (edges != null && edges.contains(node)) {
                return true;
            }
        }
        return false;
    }

    public final void recycleList(ArrayList<T> list) {
        // Lists are emptied before going back to the pool, so a reused list never carries old
        // nodes.
        list.clear();
        listPool.release(list);
    }

    public final ArrayList<T> obtainList() {
        ArrayList<T> list = listPool.acquire();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public boolean containsNode(T node) {
        return nodeEdges.containsKey(node);
    }

    public void addEdge(T node, T edge) {
        // Both ends must be added with addNode first, which is why every edge target is also a map
        // key. Duplicate edges are not filtered and appear twice.
        if (!nodeEdges.containsKey(node) || !nodeEdges.containsKey(edge)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before"
                    + " being added as an edge");
        }

        ArrayList<T> nodeEdges = this.nodeEdges.get(node);
        if (nodeEdges == null) {
            nodeEdges = obtainList();
            this.nodeEdges.put(node, nodeEdges);
        }

        nodeEdges.add(edge);
    }

    /**
     * This returns the graph's own edge list, or null, so changing it changes the graph.
     */
    public List getEdges(T node) {
        return nodeEdges.get(node);
    }

    // 注意是获取，依赖于当前节点的所有节点。跟获取当前节点依赖的节点不一样
    // 比如：node为C 返回[A]
    // 比如：node为E 返回[B C]
    public List<T> getDependents(T node) {
        ArrayList<T> result = null;
        final int size = nodeEdges.size();
        for (int index = 0; index < size; index++) {
            final ArrayList<T> edges = nodeEdges.valueAt(index);
            if (edges != null && edges.contains(node)) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.add(nodeEdges.keyAt(index));
            }
        }
        // This returns null, not an empty list, when nothing depends on the node.
        return result;
    }

    /**
     * Edge lists go back to the pool, so lists obtained from getEdges must not be kept after
     * clear.
     */
    public void clear() {
        final int size = nodeEdges.size();
        for (int index = 0; index < size; index++) {
            final ArrayList<T> edges = nodeEdges.valueAt(index);
            if (edges != null) {
                recycleList(edges);
            }
        }
        nodeEdges.clear();
    }

    /**
     * Returns a sorted list of nodes where each node is visited before all it's outgoing edges.
     * <p>
     * This is to be used when drawing, measuring, laying out or any other works where we want to
     * guarantee that we will process the node's dependencies before the node.
     *
     * @return A list of nodes in the graph where outgoing edges point from left to right.
     */
    public ArrayList<T> getSortedNodes() {
        // The returned list is this shared field, and the next call overwrites it.
        sortedResult.clear();
        visiting.clear();

        final int size = nodeEdges.size();
        for (int index = 0; index < size; index++) {
            visitNode(nodeEdges.keyAt(index), sortedResult, visiting);
        }

        return sortedResult;
    }

    /**
     * visited holds only the current depth-first path, so meeting a node already on it means a
     * cycle. sortedNodes.contains is a linear search, which makes sorting quadratic in node count.
     */
    public final void visitNode(T node, ArrayList<T> sortedNodes, HashSet<T> visited) {
        // Check if we already have this node on our sorted list and skip if we do
        if (sortedNodes.contains(node)) {
            return;
        }

        // If not, add this to the visited set (containing elements we are visiting currently in
        // the DFS algorithm - to detect cycles)...
        if (!visited.add(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        // Visit all the outgoing edges depth first...
        final ArrayList<T> outgoingEdges = nodeEdges.get(node);
        if (outgoingEdges != null) {
            final int size = outgoingEdges.size();
            for (int index = 0; index < size; index++) {
                final T edge = outgoingEdges.get(index);
                visitNode(edge, sortedNodes, visited);
            }
        }

        // Cleanup the visiting set because we've finished traversing this sub-graph so we don't
        // need to check it for a cycle again.
        visited.remove(node);

        // Once all the children are visited, and the sorted list is populated, add this node to the
        // list.
        sortedNodes.add(node);
    }
}
