/*
 * Shows one information item passed in the launching intent, with a toolbar that has up
 * navigation, a title, a date and HTML content in a WebView. initData sets up the toolbar, then
 * calls setupWebView before loading content, so the progress listener is already attached when
 * loading starts.
 */
package com.miredor.smpwb.ui.activityInformasi

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.PopupMenu
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView

import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseActivity
import com.miredor.smpwb.data.model.informasi.ResponseInformasi
import com.miredor.smpwb.ui.generic.GeneralMethod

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
        when (item.itemId) {
            // The toolbar's up arrow takes the same path as the back button, so both close this
            // screen.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }

    private fun initData() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Detail Informasi"

        setupWebView()
        // The extra is keyed by the class's simple name, so the launcher must use that same key;
        // the code reads data with no null check, so the intent must carry it.
        val data = intent.getParcelableExtra<ResponseInformasi>(ResponseInformasi::class.java.simpleName)

        findViewById<TextView>(R.id.textTitle).apply {
            text=data.title
        }

        // The item's own date is preferred and createdAt is the fallback; both are parsed with the
        // pattern "yyyy-MM-dd HH:mm:ss" and shown as "d MMM yyyy HH:mm".
        if(data.date!=null){
            findViewById<TextView>(R.id.textDate).apply {
                text= GeneralMethod.simpleDateFormat(data.date, "yyyy-MM-dd HH:mm:ss", "d MMM yyyy HH:mm") }
        }else{
            findViewById<TextView>(R.id.textDate).apply {
                text= GeneralMethod.simpleDateFormat(data.createdAt, "yyyy-MM-dd HH:mm:ss", "d MMM yyyy HH:mm") }
        }

        findViewById<WebView>(R.id.webView).apply {
            // The content is rendered as HTML decoded as UTF-8, with no base URL and no history
            // URL.
            loadDataWithBaseURL(null, data.content, "text/html", "utf-8", null)
        }

    }

    /**
     * JavaScript is turned on so scripts inside the article content can run.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        findViewById<WebView>(R.id.webView).settings.let {
            with (it) {
                javaScriptEnabled=true
                defaultFontSize=14
            }
        }

        findViewById<WebView>(R.id.webView).let {
            it.webChromeClient = object : WebChromeClient() {
                // Progress runs from 0 to 100; the bar is hidden only at 100 and shown for any
                // other value, so it appears again if a new load starts.
                override fun onProgressChanged(view: WebView, progress: Int) {
                    findViewById<ProgressBar>(R.id.progressBar).progress=progress

                    if (progress == 100) {
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    } else {
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                    }

                }
            }
        }
    }

    private fun showPopup(view: View) {
        val popupMenu = PopupMenu(this, view)
        popupMenu.inflate(R.menu.menu_detail_movie)
        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                return true
            }

        })
        popupMenu.show()
    }
}
