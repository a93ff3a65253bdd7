package stubs

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.StubServer

/** The stand-in backend's login flow: only the OTP it sent verifies, and only its token is accepted. */
class StubServerTest {
    private val server = StubServer()
    private val base = server.start()
    private val client = OkHttpClient()
    private val json = Moshi.Builder().build().adapter(Map::class.java)

    private fun data(text: String) = json.fromJson(text)!!["data"] as Map<*, *>

    @After fun stop() = server.stop()

    private fun call(path: String, body: String? = null, token: String? = null): Pair<Int, String> {
        val b = Request.Builder().url(base + path)
        if (body != null) b.post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
        if (token != null) b.header("authorization", token)
        client.newCall(b.build()).execute().use { return it.code to it.body!!.string() }
    }

    @Test fun otpLoginIssuesTheTokenItAccepts() {
        assertEquals(200, call("auth/recruiter/v2/send_otp", """{"phone":"9876543210"}""").first)
        val otp = server.otpFor("9876543210")!!
        val wrong = if (otp == "1111") "2222" else "1111"
        assertEquals(400, call("auth/recruiter/v2/verify_otp", """{"phone":"9876543210","otp":"$wrong"}""").first)
        val (code, text) = call("auth/recruiter/v2/verify_otp", """{"phone":"9876543210","otp":"$otp"}""")
        assertEquals(200, code)
        val token = data(text)["token"] as String
        assertEquals(403, call("recruiter/profile", token = "not-a-token").first)
        assertEquals("9876543210", data(call("recruiter/profile", token = token).second)["phone"])
        call("auth/recruiter-logout", "{}", token)
        assertEquals(403, call("recruiter/profile", token = token).first)
    }
}
