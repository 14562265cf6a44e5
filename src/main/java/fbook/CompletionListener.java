package fbook;

import unnamed.Binding;

/**
 * Receives the events of components that finish their work.
 */
public interface CompletionListener {


    /**
     * Called when an animation has ended.
     */
    void onComplete();


    /**
     * Called when a page was selected; the binding holds the book and the page.
     */
    void onComplete(Binding binding);


} //end interface CompletionListener
