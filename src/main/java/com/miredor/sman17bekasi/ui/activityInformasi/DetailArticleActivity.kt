/*
 * Shows one information article passed in through the launching Intent, with a toolbar carrying an
 * up arrow, the title, a formatted date and an HTML body rendered in a WebView. onCreate sets the
 * layout and then calls initData, which configures the toolbar and the WebView before reading the
 * article, so the progress callback is attached before any content loads.
 */
package com.miredor.sman17bekasi.ui.activityInformasi

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.PopupMenu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseActivity
import com.miredor.sman17bekasi.data.model.informasi.ResponseInformasi
import com.miredor.sman17bekasi.ui.generic.GeneralMethod
import kotlinx.android.synthetic.main.activity_detail_article.*

class DetailArticleActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_article)
        initData()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow is routed through onBackPressed so it behaves like the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        // Returns true for every item, so any menu selection counts as handled.
        return true
    }

    private fun initData() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Detail Informasi"

        setupWebView()

        // The article is read under the simple class name of ResponseInformasi, so the sender must
        // put it under that same key.
        val article = intent.getParcelableExtra<ResponseInformasi>(ResponseInformasi::class.java.simpleName)

        textTitle.setText(article.getTitle())

        // Uses getDate when present and falls back to getCreatedAt when it is null; either value
        // is parsed as "yyyy-MM-dd HH:mm:ss" and shown as "d MMM yyyy HH:mm".
        if (article.getDate() != null) textDate.setText(GeneralMethod.simpleDateFormat(
                article.getDate(),
                "yyyy-MM-dd HH:mm:ss",
                "d MMM yyyy HH:mm")) else textDate.setText(GeneralMethod.simpleDateFormat(
                article.getCreatedAt(),
                "yyyy-MM-dd HH:mm:ss",
                "d MMM yyyy HH:mm"))

        // The article content is an HTML string, not a URL, so it is loaded as inline data with no
        // base URL.
        webView.loadDataWithBaseURL(null, article.getContent(), "text/html", "utf-8", null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.defaultFontSize = 14
        webView.webChromeClient = object : WebChromeClient() {
            // The progress bar is looked up on each callback, filled to the current progress,
            // hidden at 100 and shown for any lower value.
            override fun onProgressChanged(view: WebView, progress: Int) {
                val progressBar = findViewById<ProgressBar>(R.id.progressBar)
                progressBar.progress = progress
                if (progress == 100) {
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showPopup(view: View) {
        val popup = PopupMenu(this, view)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.menu_detail_movie, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            true
        }
        popup.show()
    }
}
