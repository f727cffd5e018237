/*
 * Expandable tree node for a folder row, holding a title and a list of child nodes that is
 * returned as-is as its children; it starts collapsed.
 */
package app.tree;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public final class FolderNode extends BaseExpandNode {
    public String title;
    public List<BaseNode> childNodes;

    /**
     * The list is kept, not copied, and FolderProvider shows its size as the child count.
     */
    public FolderNode(List<BaseNode> childNodes, String title) {
        this.childNodes = childNodes;
        this.title = title;
        setExpanded(false);
    }

    @Override
    public final List<BaseNode> getChildNode() {
        return childNodes;
    }
}
