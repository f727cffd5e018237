package app.remind.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import app.tree.FolderNode;
import app.tree.FolderProvider;
import app.tree.VoteNode;
import app.tree.VoteProvider;

import java.util.List;

/**
 * Tree adapter with two node kinds: folders (item type 1) and votes (item type 2).
 */
public final class NodeAdapter extends BaseNodeAdapter {

    /**
     * Returns 1 for FolderNode, 2 for VoteNode and -1 for any other node. A node matching both
     * checks counts as a folder.
     */
    @Override
    public final int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof FolderNode) {
            return 1;
        }
        if (node instanceof VoteNode) {
            return 2;
        }
        return -1;
    }

    /**
     * The id equals the position, so an item's id changes whenever items are inserted, removed or
     * moved before it.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    {
        //设置 Node 对应的 Provider，用于绑定 Node
        addNodeProvider(new FolderProvider());
        // Registered in an instance initializer, so every instance has both providers.
        addNodeProvider(new VoteProvider());
    }
}
