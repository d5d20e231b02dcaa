/*
 * Shows one information article handed over in the launching intent. It sets up the toolbar and
 * the WebView, then fills in the title, a formatted date and the HTML body. The page-load progress
 * from the WebView drives a progress bar that hides once loading reaches 100.
 */
package com.miredor.smkputrapena.ui.activityInformasi

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.PopupMenu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseActivity
import com.miredor.smkputrapena.data.model.informasi.ResponseInformasi
import com.miredor.smkputrapena.ui.generic.GeneralMethod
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

        // The toolbar's up arrow is routed through onBackPressed, and true is returned for every
        // item, so no item reaches the default handling.
        if (item.itemId==android.R.id.home)
            onBackPressed()
        return true
    }

    private fun initData(){
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Detail Informasi"
        // The WebView is configured before content is loaded at the end of initData, so the chrome
        // client is in place to report progress for that load.
        setupWebView()
        // The caller must store the article under ResponseInformasi's simple class name, since
        // that is the only key read here.
        val article = intent.getParcelableExtra<ResponseInformasi>(ResponseInformasi::class.java.simpleName)
        textTitle.text = article.title
        // Uses createdAt when date is null, and both are parsed with the same pattern; for example
        // "2020-03-05 14:30:00" becomes "5 Mar 2020 14:30".
        if(article.date!=null)
            textDate.text = GeneralMethod.simpleDateFormat(article.date, "yyyy-MM-dd HH:mm:ss","d MMM yyyy HH:mm")
        else
            textDate.text = GeneralMethod.simpleDateFormat(article.createdAt, "yyyy-MM-dd HH:mm:ss","d MMM yyyy HH:mm")

        // The HTML string is rendered directly with a null base URL, so relative links in the
        // content have no base to resolve against.
        webView.loadDataWithBaseURL(null, article.content, "text/html", "utf-8", null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(){
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.defaultFontSize = 14

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // Any progress below 100 shows the bar again, so a new load makes it reappear.
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showPopup(v: View) {
        val popup = PopupMenu(this, v)

        popup.inflate(R.menu.menu_detail_movie)

        popup.setOnMenuItemClickListener { true }

        popup.show()

    }
}
