/*
 * Supplies the type and line lists that ConversationListViewModel's constructor needs, since the
 * default provider only builds view models with a no-arg constructor. Any other requested class is
 * rejected.
 */
package cn.brimetec.chat.kit.conversationlist;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import cn.wildfirechat.model.Conversation;

/**
 * 创建指定会话类型和线路的 ConversationListViewModel。
 */
public class ConversationListViewModelFactory implements ViewModelProvider.Factory {

    private final List<Conversation.ConversationType> types;
    private final List<Integer> lines;

    public ConversationListViewModelFactory(List<Conversation.ConversationType> types, List<Integer> lines) {
        this.types = types;
        this.lines = lines;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts ConversationListViewModel or any supertype of it, such as ViewModel itself;
        // anything else throws.
        if (!modelClass.isAssignableFrom(ConversationListViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
        // Every view model this factory creates shares the same type and line lists.
        return (T) new ConversationListViewModel(types, lines);
    }
}
