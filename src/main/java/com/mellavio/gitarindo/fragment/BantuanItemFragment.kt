package com.mellavio.gitarindo.fragment

import com.mellavio.gitarindo.models.AboutData

/**
 * The help tab: the same WebView page as ToolsFragment, showing the about record's bantuanHtml.
 */
class BantuanItemFragment : ToolsFragment() {

    /**
     * Null while no about record is loaded, as when bantuanHtml is null.
     */
    override fun html(about: AboutData?): String? = about?.bantuanHtml
}
