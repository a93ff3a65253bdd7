/*
 * Stand-in for the app's backend, for tests and local runs (not part of the app).
 *
 * A small HTTP server (JDK com.sun.net.httpserver) on 127.0.0.1 that answers the endpoints of the
 * Retrofit interface Bb.RecruiterApi and the app's other HTTP calls (event log, status check,
 * downloads). It keeps its state in memory: recruiters and their sessions, the OTPs it sent,
 * company and document status, jobs and their status, applicants per job, credits and orders,
 * teams and join requests, logged events. Every answer is computed from that state and the
 * request; the JSON shapes follow the app's model classes (@Json names).
 *
 * Answers are wrapped as the app's ResponseData: {"status":true,"data":...,"message":...,"code":200}.
 * Errors: 400 {"status":false,"error":msg,"message":msg}; a missing token on a recruiter call
 * gives 401, an unknown or ended token 403 (the app logs out on 403); maintenance mode gives 503.
 *
 * Settings (system properties):
 *   lanletra.secret      secret shared with the nativecore stand-in (LanleTraLib.getSecretSauce);
 *                        contact numbers are encrypted with it. Default "stub-secret".
 *   stub.server.otpLength length of the login OTP (default 4).
 *
 * Start: StubServer().start(port) returns the base URL; `main` takes the port as argument.
 * Payment is not rebuilt: an order stays unpaid until markOrderPaid (or POST __stub/orders/paid).
 * What people or outside services do (candidates applying, moderators approving jobs or
 * documents, admins deciding join requests, payments, 503 maintenance) is done by the test hooks
 * below (Kotlin methods, and the same under the __stub/ paths); `requests` lists the calls served.
 */
package stubs.server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class StubServer {

    class Fail(val code: Int, override val message: String, val body: Map<String, Any?>? = null) : RuntimeException(message)
    /** A handler result carrying a message besides the data. */
    class Msg(val data: Any?, val message: String?)
    /** A file part of a multipart request, or a stored file. */
    class Part(val fileName: String, val type: String, val bytes: ByteArray)
    /** A handler result sent as is, not wrapped in ResponseData. */
    class Raw(val bytes: ByteArray, val type: String)

    class Req(
        val method: String, val path: String, val query: Map<String, String>,
        val body: Map<String, Any?>, val files: Map<String, Part>,
        val headers: Map<String, String>, var me: Recruiter?,
    ) {
        fun str(vararg keys: String): String? {
            for (k in keys) (body[k] ?: query[k])?.let { return if (it is Number) num(it).toString() else it.toString() }
            return null
        }
        fun long(vararg keys: String): Long? = str(*keys)?.toDoubleOrNull()?.toLong()
        fun user(): Recruiter = me ?: throw Fail(401, "Unauthorized")
    }

    class Recruiter(val id: Long, var phone: String) {
        val profile = linkedMapOf<String, Any?>()
        val company = linkedMapOf<String, Any?>()
        var credits = 0
        var status = "active"
        var orgId: Long? = null
        var admin = true
        var returning = false
        var npsDeclined = false
        var premiumIntent = false
        var creditEducationSeen = false
        var verifiedEmail: String? = null
        /** The organisation an admin invited this recruiter to (team-joining link). */
        var invitedOrg: Long? = null
        val clients = mutableListOf<Map<String, Any?>>()
        val bannerConfig = linkedMapOf<String, Any?>()
        val teamsConfig = linkedMapOf<String, Any?>()
        val feedback = mutableListOf<Map<String, Any?>>()
    }

    class Job(val id: Long, val recruiterId: Long, val fields: MutableMap<String, Any?>) {
        var status = "live"            // live, under_review, close_reject, draft
        val createdAt = Date()
        var closedAt: Date? = null
        var boosted = false
        var storyRead = false
        val screeningQuestions = mutableListOf<Int>()
    }

    class Applicant(val userId: Int, val jobId: Long, val name: String, val phone: String) {
        var status = "UNACTIONED"      // UNACTIONED, SHORTLISTED/..., HIRED, REJECTED
        var previousStatus: String? = null
        var unlocked = false
        var audioUrl: String? = null   // the candidate's audio introduction
        var invitation: String? = null
        var subStatus: String? = null  // the recruiter's call feedback (sub_status of a status change)
        var impressions = 0
        val token: String = UUID.randomUUID().toString()
    }

    class Order(val trackingId: String, val recruiterId: Long, val flow: String, val skuId: Int, val quantity: Int, val jobId: Long?) {
        var paid = false
    }

    class JoinRequest(val id: Long, val recruiterId: Long, val orgId: Long?, val type: String) {
        var status = "PENDING"
    }

    // ---- state ----
    private val lock = Any()
    private val random = SecureRandom()
    private var nextId = 1000L
    val recruiters = linkedMapOf<Long, Recruiter>()
    val sessions = linkedMapOf<String, Long>()
    /** OTPs sent, keyed by purpose and phone (or e-mail), e.g. "login:9876543210". */
    val otps = linkedMapOf<String, String>()
    val jobs = linkedMapOf<Long, Job>()
    val applicants = mutableListOf<Applicant>()
    val orders = linkedMapOf<String, Order>()
    val joinRequests = mutableListOf<JoinRequest>()
    val devices = linkedMapOf<String, Map<String, Any?>>()
    val events = mutableListOf<Map<String, Any?>>()
    val files = linkedMapOf<String, Part>()
    val requests = mutableListOf<String>()

    /** While true every call answers 503 (maintenance). */
    @Volatile var maintenance = false
    var latestVersionCode = 230010901
    var minVersionCode = 0
    var freeJobsPerMonth = 1
    var premiumJobCredits = 4
    var boostCredits = 2
    var unlockCredits = 1
    val secret: String get() = System.getProperty("lanletra.secret", "stub-secret")

    // ---- catalogue (the server's own reference data) ----
    val cities = listOf(
        mapOf("_id" to "1", "label" to "Delhi", "latitude" to 28.61, "longitude" to 77.20),
        mapOf("_id" to "2", "label" to "Mumbai", "latitude" to 19.07, "longitude" to 72.87),
        mapOf("_id" to "3", "label" to "Bengaluru", "latitude" to 12.97, "longitude" to 77.59),
    )
    val localities = listOf(
        mapOf("_id" to "11", "label" to "Connaught Place", "city_id" to "1", "latitude" to 28.63, "longitude" to 77.21),
        mapOf("_id" to "12", "label" to "Saket", "city_id" to "1", "latitude" to 28.52, "longitude" to 77.21),
        mapOf("_id" to "21", "label" to "Andheri", "city_id" to "2", "latitude" to 19.11, "longitude" to 72.86),
        mapOf("_id" to "31", "label" to "Koramangala", "city_id" to "3", "latitude" to 12.93, "longitude" to 77.62),
    )
    val categories = listOf(
        mapOf("id" to 1, "title" to "Sales", "average_salary" to "18000"),
        mapOf("id" to 2, "title" to "Delivery", "average_salary" to "16000"),
        mapOf("id" to 3, "title" to "Back Office", "average_salary" to "15000"),
    )
    val jobTitles = listOf("Sales Executive" to 1, "Field Sales" to 1, "Delivery Person" to 2, "Data Entry Operator" to 3, "Back Office Executive" to 3)
    val skus = listOf(
        mapOf("skuId" to 1, "label" to "10 credits", "credits" to 10, "maximumRetailPrice" to 1000, "discountPercentage" to 0, "noOfJobs" to 2.5, "validity" to "90 days", "maxQuantityAllowed" to 5, "recommended" to false),
        mapOf("skuId" to 2, "label" to "50 credits", "credits" to 50, "maximumRetailPrice" to 4500, "discountPercentage" to 10, "noOfJobs" to 12.5, "validity" to "180 days", "maxQuantityAllowed" to 5, "recommended" to true),
    )
    val closeReasons = listOf(
        mapOf("id" to 1, "label" to "Position filled", "option_type" to "SINGLE_SELECT",
            "sub_options" to listOf(mapOf("sub_option_id" to 1, "label" to "Hired through this app"), mapOf("sub_option_id" to 2, "label" to "Hired elsewhere"))),
        mapOf("id" to 2, "label" to "Posted by mistake", "option_type" to "NONE"),
        mapOf("id" to 3, "label" to "Not hiring anymore", "option_type" to "NONE"),
    )
    val documents = listOf(
        mapOf("type" to "GST", "label" to "GST certificate", "title" to "GST number", "validation" to listOf("^[0-9A-Z]{15}$"), "upfront" to true),
        mapOf("type" to "PAN", "label" to "Company PAN", "title" to "PAN number", "validation" to listOf("^[A-Z]{5}[0-9]{4}[A-Z]$"), "upfront" to false),
        mapOf("type" to "OTHER", "label" to "Other document", "title" to "Document number", "validation" to emptyList<String>(), "upfront" to false),
    )

    private val moshi = Moshi.Builder().build()
    private val json = moshi.adapter(Any::class.java)
    private var http: HttpServer? = null
    val port: Int get() = http?.address?.port ?: -1
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** Starts on 127.0.0.1 (port 0 = a free port) and returns the base URL, ending in '/'. */
    fun start(port: Int = 0): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { ex -> serve(ex) }
        server.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        server.start()
        http = server
        return baseUrl
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    // ---- hooks for tests (the parts of the backend that are people or payment services) ----
    fun otpFor(phone: String, purpose: String = "login"): String? = synchronized(lock) { otps["$purpose:$phone"] }
    fun recruiterByPhone(phone: String): Recruiter? = synchronized(lock) { recruiters.values.firstOrNull { it.phone == phone } }
    fun tokenFor(phone: String): String? = synchronized(lock) {
        val r = recruiterByPhone(phone) ?: return null
        sessions.entries.lastOrNull { it.value == r.id }?.key
    }
    /** Makes a recruiter with a session directly; returns the token. */
    fun login(phone: String, name: String? = null, company: String? = null): String = synchronized(lock) {
        val r = recruiterByPhone(phone) ?: newRecruiter(phone)
        if (name != null) { r.profile["full_name"] = name; r.profile["first_name"] = name.substringBefore(' ') }
        if (company != null) r.company["company_name"] = company
        if (name != null && company != null) r.profile["is_soft_profile_completed"] = true
        UUID.randomUUID().toString().also { sessions[it] = r.id }
    }
    fun setCredits(phone: String, credits: Int) = synchronized(lock) { recruiterByPhone(phone)?.credits = credits }
    fun addApplicant(jobId: Long, name: String, phone: String): Int = synchronized(lock) {
        val a = Applicant((nextId++).toInt(), jobId, name, phone)
        applicants += a
        a.userId
    }
    fun setJobStatus(jobId: Long, status: String) = synchronized(lock) { jobs[jobId]?.status = status }
    fun setDocumentStatus(phone: String, status: String) = synchronized(lock) { recruiterByPhone(phone)?.company?.set("document_status", status) }
    /** Payment is a billing service: only this call marks an order paid and applies it. */
    fun markOrderPaid(trackingId: String): Boolean = synchronized(lock) {
        val o = orders[trackingId] ?: return false
        if (o.paid) return true
        o.paid = true
        val r = recruiters[o.recruiterId] ?: return false
        val sku = skus.first { it["skuId"] == o.skuId }
        when (o.flow) {
            "CREDIT_PURCHASE" -> r.credits += (sku["credits"] as Int) * o.quantity
            "JOB_PURCHASE", "JOB_UPGRADE" -> jobs[o.jobId]?.let { it.fields["jobPlan"] = "PREMIUM"; if (it.status == "draft") it.status = "live"; it.fields["isDraft"] = false }
            "JOB_BOOST" -> jobs[o.jobId]?.boosted = true
        }
        true
    }

    // ---- HTTP plumbing ----
    private fun serve(ex: HttpExchange) {
        try {
            val raw = ex.requestURI.rawPath.trimStart('/')
            val path = raw.split('/').joinToString("/") { URLDecoder.decode(it, "UTF-8") }
            val query = parseForm(ex.requestURI.rawQuery ?: "")
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
            val bytes = ex.requestBody.readBytes()
            val type = headers["content-type"] ?: ""
            val files = linkedMapOf<String, Part>()
            val body: Map<String, Any?> = when {
                bytes.isEmpty() -> emptyMap()
                type.contains("json") -> when (val v = json.fromJson(String(bytes, Charsets.UTF_8))) {
                    is Map<*, *> -> v.entries.associate { it.key.toString() to norm(it.value) }
                    is List<*> -> mapOf("events" to norm(v))   // a bare array (event batches)
                    else -> emptyMap()
                }
                type.contains("x-www-form-urlencoded") -> parseForm(String(bytes, Charsets.UTF_8))
                type.contains("multipart") -> parseMultipart(bytes, type, files)
                else -> emptyMap()
            }
            val req = Req(ex.requestMethod, path, query, body, files, headers, null)
            val result = synchronized(lock) {
                requests += "${ex.requestMethod} $path"
                if (maintenance) throw Fail(503, "Server under maintenance")
                authenticate(req)
                route(req)
            }
            when (result) {
                is Raw -> send(ex, 200, result.bytes, result.type)
                is Msg -> reply(ex, 200, mapOf("status" to true, "data" to result.data, "message" to result.message, "code" to 200))
                is Unit -> reply(ex, 200, mapOf("status" to true, "message" to "Success", "code" to 200))
                else -> reply(ex, 200, mapOf("status" to true, "data" to result, "message" to "Success", "code" to 200))
            }
        } catch (f: Fail) {
            reply(ex, f.code, f.body ?: mapOf("status" to false, "error" to f.message, "message" to f.message, "code" to f.code))
        } catch (e: Exception) {
            reply(ex, 500, mapOf("status" to false, "error" to (e.message ?: e.toString()), "code" to 500))
        } finally {
            ex.close()
        }
    }

    private fun reply(ex: HttpExchange, code: Int, body: Any?) =
        send(ex, code, json.toJson(body).toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")

    private fun send(ex: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    /** Recruiter calls need the token issued at OTP verification. */
    private fun authenticate(req: Req) {
        val token = req.headers["authorization"]?.removePrefix("Bearer ")?.trim().orEmpty()
        req.me = sessions[token]?.let { recruiters[it] }
        val open = req.path == "recruiter/app_update"
        // the app logs out on 403 and shows this exact text when its version is too old
        val version = req.headers["versioncode"]?.toIntOrNull()
        if (version != null && version < minVersionCode && !open && !req.path.startsWith("auth/recruiter/v2/"))
            throw Fail(403, UPDATE_TEXT)
        val needs = req.path.startsWith("recruiter/") || req.path.startsWith("auth/recruiter-logout")
        if (needs && !open && req.me == null) {
            if (token.isEmpty() || token == "null") throw Fail(401, "Unauthorized")
            throw Fail(403, "Session expired. Please login again")
        }
    }

    private fun route(q: Req): Any? {
        val p = q.path
        return when (p) {
            // -- auth --
            "auth/recruiter/v2/send_otp" -> sendOtp("login", phoneOf(q), q.body["is_four_digit"] == true)
            "auth/recruiter/v2/verify_otp" -> verifyLogin(q)
            "recruiter/send_otp_to_phone" -> sendOtp("phone", phoneOf(q), true)
            "recruiter/verify_otp_phone" -> { checkOtp("phone", phoneOf(q), q.str("otp")); q.user().profile["job_contact_verified"] = phoneOf(q); mapOf("phone" to phoneOf(q), "is_verified" to true) }
            "auth/recruiter-logout" -> { sessions.remove(tokenOf(q)); Unit }
            "auth/recruiter-logout-all-device" -> { val id = q.user().id; sessions.entries.removeIf { it.value == id }; Unit }
            "recruiter/update_phone_send_otp" -> { val ph = phoneOf(q); if (recruiterByPhone(ph) != null) throw Fail(400, "This number is already registered"); sendOtp("update:${q.user().id}", ph, true) }
            "recruiter/update_phone_verify_otp" -> { val ph = phoneOf(q); checkOtp("update:${q.user().id}", ph, q.str("otp")); q.user().phone = ph; mapOf("phone" to ph) }
            "recruiter/deactivate_send_otp" -> sendOtp("deactivate", q.user().phone, true)
            "recruiter/deactivate_verify_otp" -> {
                val r = q.user(); checkOtp("deactivate", r.phone, q.str("otp"))
                r.status = "deactivated"; r.profile["deactivation_reason_text"] = q.body["deactivation_reason_text"]; r.profile["deactivation_reason_id"] = q.body["deactivation_reason_id"]
                sessions.entries.removeIf { it.value == r.id }; "Account deactivated"
            }
            "recruiter/v2/send_verification_email" -> { val r = q.user(); val email = r.profile["email"]?.toString() ?: throw Fail(400, "Please add an email first"); sendOtp("email", email, false); Msg(mapOf("empty" to email), "Verification email sent") }
            "recruiter/verify-email" -> if (q.body.containsKey("organisationName") || q.body.containsKey("documentNo")) enterpriseStatus(q) else {
                val r = q.user(); val email = q.str("email") ?: r.profile["email"]?.toString() ?: throw Fail(400, "Please add an email first")
                checkOtp("email", email, q.str("otp")); r.profile["email"] = email; r.verifiedEmail = email; Msg(true, "Email verified")
            }
            "recruiter/update-verified-email" -> {
                if (q.str("googleToken").isNullOrBlank()) throw Fail(400, "Invalid token")
                val r = q.user(); r.profile["email"] = q.str("email"); r.verifiedEmail = q.str("email"); Msg(true, "Email verified")
            }

            // -- profile --
            "recruiter/profile" -> userJson(q.user())
            "recruiter/edit-profile" -> editProfile(q)
            "recruiter/profile/credits" -> credits(q.user())
            "recruiter/referral" -> { val link = "${baseUrl}r/${q.user().id}"; mapOf("share_text" to "Hire with me: $link", "share_url" to link, "whatsapp_share_text" to "Hire with me: $link", "email_subject" to "Invitation", "show_image" to false) }
            "recruiter/upload" -> upload(q)
            "suggestions/organisations" -> organisations(q.str("query_string").orEmpty())
            "recruiter/add-client" -> {
                val r = q.user(); val c = mapOf("id" to r.clients.size + 1, "client_name" to q.str("client_name", "name"), "client_address" to q.str("client_address", "address"), "AppCompanyCompanyId" to r.id.toInt())
                r.clients += c; c
            }
            "recruiter/add-document" -> addDocument(q)
            "recruiter/teams/get-enterprise-status" -> enterpriseStatus(q)

            // -- config / metadata --
            "metadata/config" -> mapOf("whatsapp_opt_in" to (q.me?.profile?.get("is_whatsapp_enabled") ?: true), "id" to 1)
            "recruiter/app_update" -> appUpdate(q)
            "v2/metadata/version" -> mapOf("versions" to mapOf("options" to listOf("cities", "job_titles", "categories", "job_close_reasons", "list-allowed-documents", "notification_cta",
                "candidate_quality_feedback_options", "recruiter_rejection_feedback_options", "job_fee_deposit_reasons", "job_fee_deposit_time", "job_type_location").map { mapOf("name" to it, "version" to 1) }))
            "v2/metadata/recruiter/cities" -> mapOf("cities" to mapOf("options" to cities.map { c -> c + ("job_count" to jobs.values.count { it.fields["job_city_id"] == c["_id"] && it.status == "live" }.toString()) }))
            "v2/metadata/job_titles" -> mapOf("job_titles" to mapOf("version" to 1, "options" to jobTitles.map { (t, c) -> titleJson(t, c) }))
            "v2/metadata/job_close_reasons" -> mapOf("job_close_reason" to mapOf("version" to 1, "options" to closeReasons))
            "v2/metadata/recruiter_rejection_feedback_options" -> mapOf("recruiter_rejection_feedback_options" to mapOf("version" to 1, "options" to
                listOf("Not qualified", "Salary mismatch", "Location too far").mapIndexed { i, l -> mapOf("option_id" to i + 1, "label" to l) }))
            "v2/metadata/candidate_quality_feedback_options" -> mapOf("candidate_quality_feedback_options" to mapOf("version" to 1, "options" to
                listOf("Good candidates", "Irrelevant candidates", "Too few candidates").mapIndexed { i, l -> mapOf("option_id" to i + 1, "label" to l) }))
            "v2/metadata/notification_cta" -> mapOf("notification_cta" to mapOf("version" to 1, "options" to listOf(mapOf("id" to 1, "label" to "View applicants"), mapOf("id" to 2, "label" to "Post a job"))))
            "v2/metadata/nps_questions" -> mapOf("nps_questions" to listOf(mapOf("question_id" to 1, "question" to "How likely are you to recommend us?", "min_score" to 0, "max_score" to 10,
                "options" to listOf(mapOf("option_id" to 1, "option_label" to "Quality of candidates"), mapOf("option_id" to 2, "option_label" to "Ease of use")))))
            "v2/metadata/famous-location" -> localities.filter { q.str("city_id") == null || it["city_id"] == q.str("city_id") }
                .mapIndexed { i, l -> mapOf("id" to i + 1, "label" to l["label"], "famous_locations" to listOf(mapOf("id" to (i + 1) * 10, "label" to "Near ${l["label"]} metro"))) }
            "v2/metadata/recruiter_localities_distance" -> localitiesByDistance(q)
            "v2/metadata/job-posting-limit" -> postingLimits(q.me)
            "v2/metadata/job_post_fields" -> mapOf("job_post_fields" to jobPostFields())
            "v2/metadata/enhanced-static-jd-templates" -> {
                val cat = categories.firstOrNull { it["id"] == q.long("category_id")?.toInt() }?.get("title") ?: "the role"
                mapOf("templates" to mapOf("static_template" to "We are hiring for {job_title} in $cat. Salary {salary}.", "descriptive_template" to "Join {company_name} as {job_title}. Work in {locality}."),
                    "placeholders" to listOf("job_title", "salary", "company_name", "locality"))
            }
            "v2/metadata/v3/job_post" -> jobPostMetadata()
            "v2/metadata/tracking-id-maps" -> emptyList<Any>()
            "v2/metadata/recruiter/job-post-median-values" -> categories.associate { c ->
                val js = jobs.values.filter { (it.fields["category_id"] as? Number)?.toInt() == c["id"] }
                c["id"].toString() to mapOf("median_minExp" to median(js.mapNotNull { (it.fields["minExp"] as? Number)?.toInt() }), "median_qual" to median(js.mapNotNull { (it.fields["minimum_qualification"] as? Number)?.toInt() }))
            }
            "v2/metadata/v2/list-allowed-documents" -> documents
            "metadata/job_fields" -> mapOf("fields" to emptyList<Any>())
            "recruiter/latest_job_title" -> Raw(json.toJson(mapOf("status" to true, "data" to mapOf("job_titles" to mapOf("options" to latestTitles(q.user()))))).toByteArray(), "application/json")
            "recruiter/job/city_wise_avg_salary" -> Raw(json.toJson(mapOf("status" to true, "data" to averageSalary(q))).toByteArray(), "application/json")
            "recruiter/job/jd-metadata" -> categories.filter { q.long("category_id") == null || it["id"] == q.long("category_id")?.toInt() }.map { mapOf("id" to it["id"], "label" to "${it["title"]} job description") }
            "recruiter/gtm/config" -> mapOf("totalSlides" to 1, "slides" to listOf(mapOf("id" to 1, "image" to mapOf("default" to "${baseUrl}files/gtm.png"), "headings" to listOf(mapOf("text" to "Hire together with your team", "variant" to "h1")))))
            "recruiter/v1/action-layer-config" -> listOf(mapOf("featureName" to "teams", "currentCount" to (q.user().teamsConfig["count"] ?: 0), "priority" to 1, "showPopup" to (q.user().teamsConfig["seen"] != true), "showOwnerEmployeeMappingBanner" to false))
            "recruiter/v1/action-layer-tracking" -> { val r = q.user(); r.teamsConfig["count"] = ((r.teamsConfig["count"] as? Int) ?: 0) + 1; r.teamsConfig["seen"] = true; q.str("featureName")?.let { r.teamsConfig[it] = q.str("lastAction") }; Unit }
            "recruiter/dashboard/config" -> dashboardConfig(q.user())
            "recruiter/dashboard/get-widget-jobs" -> jobsOf(q.user()).filter { it.status == "live" }.map { j -> mapOf("id" to j.id, "title" to j.fields["job_title"], "location" to localityName(j), "postedBy" to nameOf(q.user()), "postedTime" to iso(j.createdAt), "enabled" to true, "status" to j.status) }
            "recruiter/mark-job-story-read" -> { jobsOf(q.user()).forEach { it.storyRead = true }; Unit }
            "recruiter/update/dashboard/banner-config" -> { q.user().bannerConfig.putAll(q.body); Unit }
            "recruiter/decline-nps-nudge" -> { q.user().npsDeclined = true; mapOf("declined" to true) }
            "recruiter/save-nps" -> { q.user().feedback += q.body; q.user().npsDeclined = true; mapOf("saved" to true) }
            "recruiter/set-app-feedback" -> { q.user().feedback += q.body; "Feedback saved" }
            "recruiter/feedback/contact-sales" -> contactSales(q)
            "recruiter/premium-intent-banner-data" -> premiumBanner(q.user())
            "recruiter/save-recruiter-premium-intent" -> { q.user().premiumIntent = true; premiumBanner(q.user()) }
            "recruiter/update-credit-education" -> { q.user().creditEducationSeen = true; mapOf("educateAboutCredit" to false) }

            // -- devices / logs --
            "devices/v2/recruiter-mark-device", "devices/rst", "devices/recruiter-extradata", "devices/recruiter-appsflyer" -> {
                val key = q.headers["device-id"] ?: q.str("deviceId", "device_id") ?: "unknown"
                devices[key] = (devices[key] ?: emptyMap()) + q.body + ("last_call" to p) + ("recruiter_id" to q.me?.id)
                Msg(mapOf("device_id" to key), "Device marked")
            }
            "open/status" -> mapOf("status" to "UP")

            // -- teams --
            "recruiter/teams/company-profile" -> companyProfile(q.user())
            "recruiter/teams/recruiter-permissions" -> mapOf("permissions" to permissions(q.user()))
            "recruiter/teams/admin/list-all-pending-request" -> pendingRequests(q)
            "recruiter/teams/insights" -> insights(q.user())
            "recruiter/teams/basic-user/remove" -> { val r = q.user(); r.orgId = null; r.admin = true; Msg(true, "Removed from team") }
            "recruiter/update/teams-config" -> { q.user().teamsConfig.putAll(q.body); Unit }
            "recruiter/teams/recruiter-join-team" -> joinTeam(q)
            "recruiter/get-request-status" -> {
                val id = q.long("requestId"); val r = q.user()
                val jr = joinRequests.lastOrNull { (id == null || it.id == id) && it.recruiterId == r.id } ?: throw Fail(400, "No request found")
                mapOf("requestType" to jr.type, "status" to jr.status, "requestId" to jr.id)
            }

            // -- jobs --
            "recruiter/job/v5/save" -> saveJob(q)
            "recruiter/job/v2/get-job" -> jobPost(ownJob(q, q.long("job_id")))
            "recruiter/job/v2/close-job" -> closeJob(q)
            "recruiter/job/v4/dashboard" -> dashboard(q)
            "recruiter/job/job-list" -> jobList(q)
            "recruiter/job/tab-counts" -> tabCounts(q)
            "recruiter/job/tab-filters" -> listOf(mapOf("id" to "city", "label" to "City", "multi_select" to true,
                "options" to jobsOf(q.user()).mapNotNull { it.fields["job_city_id"]?.toString() }.distinct().map { id -> mapOf("id" to id, "label" to cities.firstOrNull { it["_id"] == id }?.get("label"), "count" to jobsOf(q.user()).count { it.fields["job_city_id"] == id }) }))
            "recruiter/job/job_post_eligibility" -> eligibility(q.user())
            "recruiter/job/v1/plan" -> plan(q)
            "recruiter/job/boost-job" -> boostJob(q)
            "recruiter/job/upgrade-to-premium" -> upgrade(q)
            "recruiter/job/v2/share-job" -> shareJob(q)
            "recruiter/job/still-hiring-nudge" -> { val j = ownJob(q, q.long("job_id")); j.fields["refreshed_on"] = iso(Date()); mapOf("job_id" to j.id, "refreshed_on" to j.fields["refreshed_on"]) }
            "recruiter/job/get-screening-questions", "recruiter/job/candidate-screening-questions" -> screening(q)
            "recruiter/job/post-screening-questions" -> {
                val j = ownJob(q, q.long("jobId", "job_id")); j.screeningQuestions.clear()
                (q.body["questionIds"] as? List<*>)?.forEach { (it as? Number)?.let { n -> j.screeningQuestions += n.toInt() } }; Msg(j.screeningQuestions.toList(), "Screening questions saved")
            }

            // -- applicants --
            "recruiter/job/v3/response-manager" -> responseManager(q)
            "recruiter/job/applicant-count" -> { val j = ownJob(q, q.long("job_id")); mapOf("count" to applicantsOf(j).count { inTab(it, q.str("tab_id") ?: "UNACTIONED") }) }
            "recruiter/job/change-application-status" -> changeStatus(q, invitation = false)
            "recruiter/job/change-invitation-status" -> changeStatus(q, invitation = true)
            "recruiter/job/undo-candidate-status" -> {
                val a = applicant(q, q.long("userId", "user_id")?.toInt(), q.long("jobId", "job_id"))
                a.status = a.previousStatus ?: "UNACTIONED"; a.previousStatus = null; mapOf("status" to a.status)
            }
            "recruiter/job/unlock-candidate" -> unlock(q)
            "recruiter/job/contact-details" -> contactDetails(q)
            "recruiter/job/log-impressions" -> {
                val j = ownJob(q, q.long("job_id"))
                (q.body["users"] as? List<*>)?.forEach { u -> applicantsOf(j).firstOrNull { it.userId == (u as? Number)?.toInt() }?.let { it.impressions++ } }
                mapOf("empty" to "")
            }
            "recruiter/job/save/candidate-quality-feedback" -> { q.user().feedback += q.body; "Feedback saved" }

            // -- payment --
            "recruiter/skus/metadata" -> skus
            "recruiter/skus/v2/jobs-metadata" -> jobSkus(q)
            "recruiter/transactions/final-cost-details" -> finalCost(q)
            "recruiter/transactions/generate-purchase-link" -> purchaseLink(q)

            // -- stand-in controls (tests and local runs) --
            "__stub/orders/paid" -> markOrderPaid(q.str("tracking_id") ?: throw Fail(400, "tracking_id")).let { if (!it) throw Fail(404, "No such order"); Unit }
            "__stub/otp" -> otpFor(q.str("phone").orEmpty(), q.str("purpose") ?: "login") ?: throw Fail(404, "No OTP sent")
            "__stub/applicants" -> addApplicant(q.long("job_id") ?: throw Fail(400, "job_id"), q.str("name") ?: "Candidate", q.str("phone") ?: "9000000000")
            "__stub/invite" -> { inviteToTeam(q.str("admin").orEmpty(), q.str("member").orEmpty()); Unit }
            "__stub/join-decision" -> { decideJoinRequest(q.long("request_id") ?: throw Fail(400, "request_id"), q.str("approve") == "true"); Unit }
            "__stub/login" -> login(q.str("phone") ?: throw Fail(400, "phone"), q.str("name"), q.str("company"))
            "__stub/credits" -> { setCredits(q.str("phone").orEmpty(), q.long("credits")?.toInt() ?: 0); Unit }
            "__stub/job-status" -> { setJobStatus(q.long("job_id") ?: throw Fail(400, "job_id"), q.str("status") ?: "live"); Unit }
            "__stub/document-status" -> { setDocumentStatus(q.str("phone").orEmpty(), q.str("status") ?: "verified"); Unit }
            "__stub/maintenance" -> { maintenance = q.str("on") == "true"; Unit }
            else -> when {
                p.startsWith("logs/") || p.contains("event") -> { logEvents(q); Unit }
                p.startsWith("files/") -> files[p.removePrefix("files/")]?.let { Raw(it.bytes, it.type) } ?: throw Fail(404, "No such file")
                else -> throw Fail(404, "No route for ${q.method} /$p")
            }
        }
    }

    // ---- auth ----
    private fun phoneOf(q: Req) = q.str("phone", "phone_number", "mobile")?.filter { it.isDigit() }?.takeLast(10)?.takeIf { it.length == 10 }
        ?: throw Fail(400, "Please enter a valid phone number")

    private fun tokenOf(q: Req) = q.headers["authorization"]?.removePrefix("Bearer ")?.trim()

    private fun sendOtp(purpose: String, to: String, fourDigit: Boolean): Msg {
        val len = if (fourDigit) 4 else Integer.getInteger("stub.server.otpLength", 4)
        val code = (1..len).map { random.nextInt(10) }.joinToString("")
        otps["$purpose:$to"] = code
        return Msg(mapOf("otp_sent" to true, "phone" to to), "OTP sent successfully")
    }

    private fun checkOtp(purpose: String, to: String, otp: String?) {
        val sent = otps["$purpose:$to"] ?: throw Fail(400, "Please request an OTP first")
        if (otp == null || otp != sent) throw Fail(400, "Invalid OTP")
        otps.remove("$purpose:$to")
    }

    private fun verifyLogin(q: Req): Any {
        val phone = phoneOf(q)
        checkOtp("login", phone, q.str("otp"))
        val existing = recruiterByPhone(phone)
        val r = existing ?: newRecruiter(phone)
        if (r.status == "deactivated") r.status = "active"
        val returning = r.returning
        r.returning = true
        val token = UUID.randomUUID().toString()
        sessions[token] = r.id
        r.profile["last_login_tstamp"] = iso(Date())
        return mapOf("token" to token, "recruiter_id" to r.id.toString(), "is_returning_user" to returning,
            "is_soft_profile_completed" to (r.profile["is_soft_profile_completed"] == true), "phone" to phone)
    }

    private fun newRecruiter(phone: String): Recruiter {
        val r = Recruiter(nextId++, phone)
        r.company["company_id"] = r.id
        r.company["document_status"] = "no_document"
        recruiters[r.id] = r
        return r
    }

    // ---- profile ----
    private fun nameOf(r: Recruiter) = r.profile["full_name"]?.toString()
        ?: listOfNotNull(r.profile["first_name"], r.profile["last_name"]).joinToString(" ").ifEmpty { null }

    fun userJson(r: Recruiter): Map<String, Any?> {
        val own = jobsOf(r)
        val u = linkedMapOf<String, Any?>()
        u.putAll(r.profile)
        u["recruiter_id"] = r.id.toString()
        u["phone"] = r.phone
        u["full_name"] = nameOf(r)
        u["status"] = r.status
        u["company_id"] = r.id
        u["organisation_id"] = r.orgId ?: r.invitedOrg
        u["contact_details_completed"] = nameOf(r) != null && r.company["company_name"] != null
        u["company"] = companyJson(r)
        u["total_job_count"] = own.size
        u["total_close_jobs"] = own.count { it.status == "close_reject" }
        u["jobs_count"] = mapOf("ENABLED" to own.count { it.status == "live" }, "DISABLED" to own.count { it.status == "close_reject" },
            "EXPIRED" to 0, "WITHDRAWN" to 0, "UNDER_REVIEW" to own.count { it.status == "under_review" })
        u["is_soft_profile_completed"] = r.profile["is_soft_profile_completed"] == true
        u["is_verified_recruiter"] = r.company["document_status"] == "verified"
        u["is_email_verified"] = r.verifiedEmail != null && r.verifiedEmail == r.profile["email"]
        u["show_nps_nudge"] = !r.npsDeclined && own.isNotEmpty()
        u["educateAboutCredit"] = !r.creditEducationSeen
        u["current_date"] = System.currentTimeMillis()
        u["first_job_post_date"] = own.firstOrNull()?.let { iso(it.createdAt) }
        u["part_of_teams"] = if (r.orgId != null) (if (r.admin) "ADMIN" else "BASIC") else null
        u["userType"] = if (r.orgId != null && !r.admin) "BASIC" else "ADMIN"
        val last = joinRequests.lastOrNull { it.recruiterId == r.id }
        u["recentRecruiterRequest"] = when {
            last != null -> mapOf("id" to last.id, "recruiter_id" to r.id.toString(), "status" to last.status, "request_type" to last.type, "rejection_request_shown" to 0)
            r.invitedOrg != null -> mapOf("recruiter_id" to r.id.toString(), "status" to "INVITED", "request_type" to "JOIN",
                "teamIdDetails" to mapOf("encryptedData" to "team-${r.invitedOrg}", "expiryDate" to iso(Date(System.currentTimeMillis() + 7 * 86_400_000L))))
            else -> null
        }
        val pending = if (r.admin) joinRequests.count { it.orgId == (r.orgId ?: r.id) && it.status == "PENDING" } else 0
        u["pendingRequest"] = if (pending > 0) mapOf("title" to "$pending request(s) to join your team", "subTitle" to "Review them in Teams", "type" to "TEAM_JOIN", "status" to "PENDING") else null
        return u
    }

    private fun companyJson(r: Recruiter): Map<String, Any?> = LinkedHashMap(r.company).apply {
        put("company_id", r.id)
        put("clients", r.clients)
        put("city", cities.firstOrNull { it["_id"] == r.company["city_id"] }?.get("label"))
    }

    private val companyKeys = setOf("company_name", "company_address", "company_type", "company_website", "company_email", "company_size", "company_about",
        "company_latitude", "company_longitude", "interview_address", "logo_url", "company_perks", "company_contact_info")

    private fun editProfile(q: Req): Any {
        val r = q.user()
        if (q.body.containsKey("full_name") && q.str("full_name").isNullOrBlank()) throw Fail(400, "Please enter your name")
        for ((k, v) in q.body) {
            when {
                k in companyKeys -> r.company[k] = v
                k == "company" && v is Map<*, *> -> v.forEach { (ck, cv) -> r.company[ck.toString()] = cv }
                k == "city_id" || k == "locality_id" -> { r.profile[k] = v; r.company[k] = v }
                k == "company_city_id" || k == "company_locality_id" -> r.company[k.removePrefix("company_")] = v
                k == "phone" || k == "recruiter_id" -> {}
                else -> r.profile[k] = v
            }
        }
        if (q.body.containsKey("full_name")) { r.profile["first_name"] = q.str("full_name")!!.substringBefore(' '); r.profile["last_name"] = q.str("full_name")!!.substringAfter(' ', "") }
        return Msg(userJson(r), "Profile updated")
    }

    private fun upload(q: Req): Any {
        val file = q.files.values.firstOrNull() ?: throw Fail(400, "No file")
        val id = "${nextId++}-${file.fileName.substringAfterLast('/')}"
        files[id] = file
        val url = "${baseUrl}files/$id"
        if (q.str("type") == "profile_picture" || q.str("type") == "avatar" || q.str("type") == "image") q.user().profile["image_url"] = url
        if (q.str("type") == "logo") q.user().company["logo_url"] = url
        return mapOf("url" to url, "thumbnailUrl" to url, "resume_name" to file.fileName)
    }

    private fun addDocument(q: Req): Any {
        val r = q.user()
        val type = q.str("document_type") ?: throw Fail(400, "Please select a document type")
        val doc = documents.firstOrNull { it["type"] == type } ?: throw Fail(400, "Document type not allowed")
        val no = q.str("document_no")
        @Suppress("UNCHECKED_CAST")
        (doc["validation"] as List<String>).firstOrNull()?.let { if (no == null || !Regex(it).matches(no)) throw Fail(400, "Please enter a valid ${doc["title"]}") }
        val url = q.files["file"]?.let { f -> val id = "${nextId++}-${f.fileName}"; files[id] = f; "${baseUrl}files/$id" }
        r.company["document_type"] = type; r.company["document_no"] = no; r.company["document_label"] = doc["label"]
        r.company["document_url"] = url; r.company["document_id"] = (nextId++).toInt(); r.company["document_status"] = "under_review"
        val now = iso(Date())
        return mapOf("id" to r.company["document_id"], "company_id" to r.id.toInt(), "document_no" to no, "document_url" to url, "status" to "under_review",
            "document_type" to type, "createdAt" to now, "updatedAt" to now)
    }

    private fun organisations(text: String): List<Map<String, Any?>> = recruiters.values
        .mapNotNull { r -> r.company["company_name"]?.toString()?.let { (r.orgId ?: r.id) to it } }
        .filter { it.second.contains(text, ignoreCase = true) }.distinctBy { it.second.lowercase() }
        .map { mapOf("organisation_id" to it.first, "name" to it.second) }

    private fun enterpriseStatus(q: Req): Any {
        val me = q.user()
        val name = q.str("organisationName", "company_name", "name")
        val docNo = q.str("documentNo", "document_no", "gst")
        val other = recruiters.values.firstOrNull { it.id != me.id &&
            ((name != null && it.company["company_name"]?.toString().equals(name, true)) || (docNo != null && it.company["document_no"] == docNo)) }
        return mapOf("isPartOfEnterprise" to (other != null), "result" to other?.let {
            mapOf("organisation_id" to (it.orgId ?: it.id).toInt(), "company_name" to it.company["company_name"], "company_address" to it.company["company_address"], "logo_url" to it.company["logo_url"]) })
    }

    private fun appUpdate(q: Req): Any {
        val version = q.headers["versioncode"]?.toIntOrNull() ?: latestVersionCode
        return mapOf("message" to if (version < latestVersionCode) "A new version is available" else "You are on the latest version",
            "show_dialog" to (version < latestVersionCode), "is_forced" to (version < minVersionCode))
    }

    private fun contactSales(q: Req): Any {
        val r = q.user()
        val missing = listOf("companyName", "phone").filter { q.str(it).isNullOrBlank() }
        if (missing.isNotEmpty()) throw Fail(400, "Please enter ${missing.joinToString(", ")}")
        r.feedback += q.body + ("kind" to "contact-sales")
        return mapOf("request_id" to r.feedback.size, "message" to "Our team will contact you shortly")
    }

    private fun premiumBanner(r: Recruiter) = mapOf("show_banner" to (!r.premiumIntent && jobsOf(r).any { it.fields["jobPlan"] != "PREMIUM" }),
        "banner_type" to "PREMIUM", "intent_shown" to r.premiumIntent, "banner_price" to "$premiumJobCredits credits")

    private fun dashboardConfig(r: Recruiter): Any {
        val own = jobsOf(r)
        fun widget(id: String, label: String, n: Int, order: Int) = mapOf("id" to id, "label" to label, "title" to n.toString(), "type" to "metric", "order" to order)
        return mapOf("marketingBanners" to mapOf("autoPlay" to false, "banners" to emptyList<Any>()),
            "widgets" to listOf(widget("active_jobs", "Active jobs", own.count { it.status == "live" }, 1),
                widget("under_review_jobs", "Jobs under review", own.count { it.status == "under_review" }, 2),
                widget("new_applicants", "New applicants", own.sumOf { j -> applicantsOf(j).count { it.status == "UNACTIONED" } }, 3),
                widget("credits", "Credits", r.credits, 4)) + databaseWidget(own))
    }

    /** The candidate-database widget, offered while the recruiter has a live job to search candidates for. */
    private fun databaseWidget(own: List<Job>) = if (own.none { it.status == "live" }) emptyList() else
        listOf(mapOf("id" to "database_search", "label" to "Candidate database", "title" to "Search candidates for your live jobs", "type" to "banner", "order" to 5))

    private fun credits(r: Recruiter) = mapOf("totalAvailableCredits" to r.credits, "holdCredits" to 0, "freeBoostConsumed" to jobsOf(r).any { it.boosted },
        "monthlyBasicJobsLeft" to freeJobsLeft(r), "isCreditBetaUser" to true, "hasPurchasedCredits" to orders.values.any { it.recruiterId == r.id && it.paid },
        "hasPostedPremiumJobRecently" to jobsOf(r).any { it.fields["jobPlan"] == "PREMIUM" }, "hasPostedPremiumJobLifetime" to jobsOf(r).any { it.fields["jobPlan"] == "PREMIUM" },
        "hasViewedCreditSystemTnc" to r.creditEducationSeen, "creditsGettingExpired" to 0)

    // ---- teams ----
    private fun members(r: Recruiter) = if (r.orgId == null) listOf(r) else recruiters.values.filter { it.orgId == r.orgId }

    private fun companyProfile(r: Recruiter) = mapOf("name" to r.company["company_name"], "address" to r.company["company_address"], "logo" to r.company["logo_url"],
        "liveJobs" to members(r).sumOf { m -> jobsOf(m).count { it.status == "live" } }, "credits" to members(r).sumOf { it.credits }.toString(),
        "showCompanyNameBanner" to (r.company["company_name"] == null), "creditExpiryMsg" to "", "creditsGettingExpired" to 0)

    private fun permissions(r: Recruiter): List<Map<String, String>> {
        val base = listOf("job" to "create", "job" to "read", "applicant" to "read", "applicant" to "update")
        val admin = listOf("teams" to "manage", "credits" to "purchase", "company" to "update")
        return (if (r.orgId == null || r.admin) base + admin else base).map { mapOf("resource" to it.first, "action" to it.second) }
    }

    private fun pendingRequests(q: Req): Any {
        val r = q.user()
        if (!r.admin) throw Fail(400, "Only an admin can see requests")
        val org = r.orgId ?: r.id
        val size = q.long("size")?.toInt() ?: 10
        return joinRequests.filter { it.orgId == org && it.status == "PENDING" }.take(size).map { jr ->
            val m = recruiters[jr.recruiterId]!!
            mapOf("recruiter_id" to m.id, "recruiterName" to nameOf(m), "email" to m.profile["email"], "designation" to m.profile["designation"],
                "requestId" to jr.id.toString(), "requestType" to jr.type, "status" to jr.status)
        }
    }

    private fun insights(r: Recruiter): Any {
        val team = members(r)
        return mapOf("totalActiveMembers" to team.count { it.status == "active" }, "totalCredits" to team.sumOf { it.credits },
            "totalLiveJobs" to team.sumOf { m -> jobsOf(m).count { it.status == "live" } },
            "totalCandidatesToReview" to team.sumOf { m -> jobsOf(m).sumOf { j -> applicantsOf(j).count { it.status == "UNACTIONED" } } })
    }

    private fun joinTeam(q: Req): Any {
        val r = q.user()
        val org = q.long("organisation_id", "team_id", "team_joining_id") ?: r.invitedOrg
        val type = q.str("status") ?: "JOIN"
        val admin = org?.let { o -> recruiters.values.firstOrNull { (it.orgId ?: it.id) == o && it.admin && it.id != r.id } }
        if (type == "JOIN" && admin == null) throw Fail(400, "No team found")
        val jr = JoinRequest(nextId++, r.id, org, type)
        if (type != "JOIN") { jr.status = "DECLINED"; r.invitedOrg = null }
        joinRequests += jr
        // an admin's own company becomes the organisation its members join
        admin?.let { if (it.orgId == null) it.orgId = it.id }
        return Msg(mapOf("requestId" to jr.id, "requestType" to jr.type, "status" to jr.status, "organisation_id" to org), "Request sent")
    }

    /** An admin's invitation (sent from the web) of another recruiter to the admin's team. */
    fun inviteToTeam(adminPhone: String, memberPhone: String) = synchronized(lock) {
        val admin = recruiterByPhone(adminPhone)!!
        recruiterByPhone(memberPhone)!!.invitedOrg = admin.orgId ?: admin.id
    }

    /** A team admin's decision on a join request (the admin side is a web page). */
    fun decideJoinRequest(requestId: Long, approve: Boolean) = synchronized(lock) {
        val jr = joinRequests.first { it.id == requestId }
        jr.status = if (approve) "APPROVED" else "REJECTED"
        if (approve) recruiters[jr.recruiterId]?.let { m ->
            m.orgId = jr.orgId; m.admin = false; m.invitedOrg = null
            recruiters[jr.orgId]?.company?.let { c -> listOf("company_name", "company_address", "logo_url", "document_status").forEach { k -> m.company[k] = c[k] } }
        }
    }

    // ---- jobs ----
    private fun jobsOf(r: Recruiter) = jobs.values.filter { it.recruiterId == r.id }

    private fun ownJob(q: Req, id: Long?): Job {
        val r = q.user()
        val j = jobs[id ?: throw Fail(400, "job_id is required")] ?: throw Fail(400, "Job not found")
        if (j.recruiterId != r.id && members(r).none { it.id == j.recruiterId }) throw Fail(400, "Job not found")
        return j
    }

    private fun localityName(j: Job) = localities.firstOrNull { it["_id"] == j.fields["job_locality_id"] }?.get("label")?.toString()
    private fun cityName(j: Job) = cities.firstOrNull { it["_id"] == j.fields["job_city_id"] }?.get("label")?.toString()

    private fun freeJobsLeft(r: Recruiter): Int {
        val month = SimpleDateFormat("yyyyMM", Locale.ROOT).format(Date())
        val used = jobsOf(r).count { it.fields["jobPlan"] != "PREMIUM" && it.status != "draft" && SimpleDateFormat("yyyyMM", Locale.ROOT).format(it.createdAt) == month }
        return maxOf(0, freeJobsPerMonth - used)
    }

    private fun eligibility(r: Recruiter): Any {
        val free = freeJobsLeft(r)
        val paid = r.credits / premiumJobCredits
        return mapOf("free_job_count_available" to free, "paid_job_count_available" to paid, "free_job_left_threshold_count" to 0, "paid_job_left_threshold_count" to 0,
            "can_post" to (free > 0 || paid > 0), "job_distinction" to if (free > 0) "FREE" else "PREMIUM",
            "limit_exhaust_h1" to if (free > 0) null else "Your free job limit for this month is over",
            "limit_exhaust_h2" to if (free > 0) null else "Post a premium job for $premiumJobCredits credits", "type" to if (free > 0) null else "FREE_LIMIT_EXHAUSTED")
    }

    @Suppress("UNUSED_PARAMETER")
    private fun postingLimits(r: Recruiter?): Any = categories.flatMap { c -> cities.map { city ->
        mapOf("categoryId" to c["id"], "categoryName" to c["title"], "cityId" to city["_id"], "cityName" to city["label"], "clusterId" to 1,
            "localityId" to null, "localityName" to null) } }

    private fun saveJob(q: Req): Any {
        val r = q.user()
        val id = q.long("job_id")?.takeIf { it > 0 }
        // a repost (is_repost) of an own closed job saves a new job from the old one's fields; the repost saved again
        // (a credit-beta recruiter's contact details) saves that job
        val existing = id?.let { ownJob(q, it) }?.takeIf { q.body["is_repost"] != true || it.status != "close_reject" }
        val title = q.str("job_title")
        if (title.isNullOrBlank()) throw Fail(400, "Please enter a job title")
        val premium = q.str("jobPlan")?.uppercase()?.contains("PREMIUM") == true
        if (existing == null && q.headers["allow-duplicate"] != "true") {
            // the same title at the same locality while an earlier one is still open: 409 with the earlier job
            jobsOf(r).firstOrNull { it.status in setOf("live", "under_review") && it.fields["job_title"].toString().equals(title, true) &&
                it.fields["job_locality_id"] == q.body["job_locality_id"] }?.let { d ->
                throw Fail(409, "Duplicate job", mapOf("status" to 409, "error" to "You have already posted this job", "details" to mapOf("duplicate" to
                    mapOf("job_id" to d.id, "posted_on" to iso(d.createdAt), "job_status" to statusWord(d), "is_refreshable" to (d.status == "live"), "refreshed_on" to d.fields["refreshed_on"]))))
            }
        }
        if (existing == null && !premium && freeJobsLeft(r) <= 0) {
            // the eligibility as job_post_eligibility computes it: can_post stays true while paid credits can still post the job
            throw Fail(409, "Free job limit reached", mapOf("status" to 409, "error" to "Your free job limit for this month is over",
                "details" to mapOf("job_post_eligibilty" to eligibility(r))))
        }
        val job = existing ?: Job(nextId++, r.id, linkedMapOf()).also { jobs[it.id] = it }
        job.fields.putAll(q.body)
        job.fields["job_id"] = job.id
        job.fields["recruiter_id"] = r.id
        job.fields["company_name"] = q.str("company_name") ?: r.company["company_name"]
        job.fields["posted_on"] = iso(job.createdAt)
        var draft = false
        if (existing == null && premium) {
            if (r.credits >= premiumJobCredits) r.credits -= premiumJobCredits else draft = true
        }
        if (existing == null) job.status = if (draft) "draft" else if (r.company["document_status"] == "verified" || r.orgId != null) "live" else "under_review"
        else if (job.status == "live") { job.status = "under_review"; job.fields["jobUnderReviewAfterEdit"] = 1 }
        job.fields["isDraft"] = draft
        return Msg(mapOf("job_id" to job.id.toString(), "tab" to job.status, "isDraft" to draft, "isScreeningApplicable" to true),
            if (draft) "Job saved as draft" else "Job posted successfully")
    }

    fun jobPost(j: Job): Map<String, Any?> = LinkedHashMap(j.fields).apply {
        put("job_id", j.id)
        put("status", statusWord(j))
        put("is_under_review", j.status == "under_review")
        put("job_city", cityName(j)); put("job_locality", localityName(j))
        put("createdAt", iso(j.createdAt)); put("updatedAt", iso(Date()))
        put("applies_count", applicantsOf(j).size)
        put("isDraft", j.status == "draft")
        remove("job_skills"); remove("assets")
        put("v2_job_skills", (j.fields["job_skills"] as? List<*>)?.filterIsInstance<Number>()?.map { it.toInt() })
        put("v2_job_assets", (j.fields["assets"] as? List<*>)?.filterIsInstance<Number>()?.map { it.toInt() })
        if (j.status == "close_reject") put("Job_Close_Reason", closeReasons.firstOrNull { it["id"] == (j.fields["close_reason_id"] as? Number)?.toInt() })
    }

    private fun statusWord(j: Job) = when (j.status) { "live" -> "LIVE"; "under_review" -> "UNDER_REVIEW"; "close_reject" -> "CLOSED"; else -> "DRAFT" }

    private fun common(j: Job): LinkedHashMap<String, Any?> {
        val apps = applicantsOf(j)
        return linkedMapOf("job_title" to j.fields["job_title"], "address" to (j.fields["job_address"] ?: localityName(j)), "company_name" to j.fields["company_name"],
            "salary" to listOfNotNull(j.fields["minSal"], j.fields["maxSal"]).joinToString(" - "), "no_of_openings" to j.fields["no_of_openings"],
            "pending_count" to apps.count { it.status == "UNACTIONED" }, "new_count" to apps.count { it.status == "UNACTIONED" && it.impressions == 0 },
            "action_count" to apps.count { it.status != "UNACTIONED" }, "hired_count" to apps.count { it.status == "HIRED" },
            "is_expired" to false, "status" to statusWord(j), "posted_on" to iso(j.createdAt), "category_id" to j.fields["category_id"],
            "job_city_id" to j.fields["job_city_id"], "job_locality_id" to j.fields["job_locality_id"], "jobPlan" to j.fields["jobPlan"],
            "is_refreshable" to (j.status == "live"), "refreshed_on" to j.fields["refreshed_on"], "is_resdex_allowed" to true,
            "boost_details" to mapOf("status" to if (j.boosted) "INPROGRESS" else if (j.status == "live" && j.fields["jobPlan"] == "PREMIUM") "ELIGIBLE" else "INELIGIBLE",
                "has_mini_boost" to j.boosted, "current_mini_boost_count" to if (j.boosted) 1 else 0, "total_mini_boost_limit" to 1),
            "show_hiring_nudge" to false, "show_under_review_reco" to (j.fields["show_under_review_reco"] == true), "show_premium_insight" to false, "is_job_repostable" to (j.status == "close_reject"),
            "job_distinction" to if (j.fields["jobPlan"] == "PREMIUM") "PREMIUM" else "FREE")
    }

    /** Shape of base.entities.dashboard.Job (dates as RFC 3339). */
    fun dashboardJob(j: Job) = common(j).apply {
        put("job_id", j.id); put("created_on", iso(j.createdAt)); put("createdAt", iso(j.createdAt)); put("updatedAt", iso(Date()))
        put("closed_on", j.closedAt?.let { iso(it) }); put("isDraft", j.status == "draft"); put("allowAction", j.status != "close_reject")
        put("boost_type", j.boosted); put("show_view_all_candidates", applicantsOf(j).isNotEmpty() || j.fields["show_under_review_reco"] == true); put("live_date", iso(j.createdAt))
    }

    /** Shape of base.entitiesv2.JobData. */
    fun listJob(j: Job) = common(j).apply {
        put("job_id", j.id.toString()); put("created_on", iso(j.createdAt)); put("createdAt", iso(j.createdAt)); put("live_date", iso(j.createdAt))
        put("city", cityName(j)); put("locality", localityName(j)); put("recruiter_id", j.recruiterId); put("posted_by_recruiter_id", j.recruiterId)
        put("rejected_count", applicantsOf(j).count { it.status == "REJECTED" }); put("total_candidates_count", applicantsOf(j).size)
        put("allow_action", j.status != "close_reject"); put("boost_type", if (j.boosted) "BOOST" else null); put("status_label", statusWord(j))
        put("job_close_date", j.closedAt?.let { iso(it) }); put("eligible_for_upgrade", j.fields["jobPlan"] != "PREMIUM" && j.status == "live")
        put("show_view_all_candidates", applicantsOf(j).isNotEmpty().toString())
    }

    private fun tabOf(j: Job) = if (j.status == "draft") "draft" else j.status

    private fun tabMatches(j: Job, tab: String?) = when (tab?.lowercase()?.replace(' ', '_')) {
        null, "", "all" -> true
        "live", "active" -> j.status == "live"
        "under_review", "in_review" -> j.status == "under_review"
        "close_reject", "close_reject_archived", "closed" -> j.status == "close_reject"
        "draft" -> j.status == "draft"
        else -> tabOf(j) == tab
    }

    private fun dashboard(q: Req): Any {
        val r = q.user()
        val own = jobsOf(r).sortedByDescending { it.id }
        val tab = q.str("tab")
        val page = q.long("page_number")?.toInt() ?: 1
        val size = q.long("size")?.toInt() ?: 10
        fun pageOf(list: List<Job>) = list.drop((page - 1) * size).take(size).map { dashboardJob(it) }
        val live = own.filter { it.status == "live" }; val review = own.filter { it.status == "under_review" || it.status == "draft" }; val closed = own.filter { it.status == "close_reject" }
        val t = tab?.lowercase()?.replace(' ', '_')
        val shown = when { t == null -> own; t == "live" -> live; t.startsWith("under") -> review; t.startsWith("close") -> closed; t == "draft" -> own.filter { it.status == "draft" }; else -> emptyList() }
        return mapOf("live" to if (t == null || t == "live") pageOf(live) else emptyList(),
            "under_review" to if (t == null || t.startsWith("under")) pageOf(review) else emptyList(),
            "close_reject" to if (t == null || t.startsWith("close")) pageOf(closed) else emptyList(),
            "live_count" to live.size, "under_review_count" to review.size, "close_rejected_count" to closed.size, "total_close_jobs" to closed.size,
            "total_pages" to maxOf(1, (shown.size + size - 1) / size), "page_number" to page, "tab" to tab, "load_more" to (page * size < shown.size),
            "show_job_story" to own.any { !it.storyRead && it.status == "live" }, "recruiter_job_details" to mapOf("free_job_count_available" to freeJobsLeft(r),
                "paid_job_count_available" to r.credits / premiumJobCredits, "monthly_free_job_pos_allowed" to freeJobsPerMonth,
                "recruiter_ever_purchased_job_post" to orders.values.any { it.recruiterId == r.id && it.paid }),
            "show_company_name_banner" to (r.company["company_name"] == null), "popup_company_name_banner" to false)
    }

    private fun jobList(q: Req): Any {
        val r = q.user()
        val tab = q.str("tab_id", "tab", "status", "active_tab_id")
        val page = q.long("page", "page_number", "current_page")?.toInt() ?: 1
        val size = q.long("size", "limit", "jobs_per_page")?.toInt() ?: 10
        val city = q.str("city")
        val list = members(r).flatMap { jobsOf(it) }.sortedByDescending { it.id }.filter { tabMatches(it, tab) && (city == null || city.split(',').contains(it.fields["job_city_id"]?.toString())) }
        return mapOf("jobs" to list.drop((page - 1) * size).take(size).map { listJob(it) }, "current_page" to page,
            "total_pages" to maxOf(1, (list.size + size - 1) / size), "total_jobs" to list.size, "jobs_per_page" to size,
            "show_company_name_banner" to (r.company["company_name"] == null), "popup_company_name_banner" to false, "load_more" to (page * size < list.size))
    }

    private fun tabCounts(q: Req): Any {
        val r = q.user()
        val own = members(r).flatMap { jobsOf(it) }
        val active = q.str("active_tab_id") ?: "live"
        val tabs = listOf("live" to "Active", "under_review" to "Under review", "close_reject_archived" to "Closed", "draft" to "Drafts")
        return mapOf("tabs" to tabs.map { (id, label) -> mapOf("tab_id" to id, "label" to label, "count" to own.count { tabMatches(it, id) }, "is_active" to (id == active)) },
            "total_jobs" to own.size)
    }

    private fun closeJob(q: Req): Any {
        val j = ownJob(q, q.long("job_id"))
        if (j.status == "close_reject") throw Fail(400, "Job is already closed")
        j.status = "close_reject"; j.closedAt = Date()
        j.fields["close_reason_id"] = q.body["close_reason_id"]; j.fields["sub_reason_ids"] = q.body["sub_reason_ids"]; j.fields["close_reason_text"] = q.body["close_reason_text"]
        val hired = applicantsOf(j).count { it.status == "HIRED" }
        return Msg(mapOf("h1_text" to "Job closed", "h2_text" to "${j.fields["job_title"]} is no longer visible to candidates",
            "h3_text" to if (hired > 0) "You hired $hired candidate(s)" else null, "img_type" to "success", "show_refer_button" to (hired > 0), "show_need_help" to (hired == 0)), "Job closed")
    }

    private fun plan(q: Req): Any {
        // a mini boost plan for a job (MiniBoostViewModel) boosts it for the boost's credits
        if (q.str("planType") == "miniBoost") return boostJob(q)
        val r = q.user()
        val free = freeJobsLeft(r)
        return mapOf("plans" to listOf(mapOf("type" to "FREE", "available" to (free > 0), "jobs_left" to free), mapOf("type" to "PREMIUM", "credits" to premiumJobCredits, "available" to (r.credits >= premiumJobCredits))),
            "credits" to r.credits, "category_id" to q.body["category_id"], "city_id" to q.body["city_id"])
    }

    private fun boostJob(q: Req): Any {
        val r = q.user(); val j = ownJob(q, q.long("job_id", "jobId"))
        if (j.status != "live") throw Fail(400, "Only active jobs can be boosted")
        if (j.boosted) throw Fail(400, "Job is already boosted")
        // the recruiter's first boost is free (what credits calls freeBoostConsumed)
        val free = jobsOf(r).none { it.boosted }
        if (!free && r.credits < boostCredits) throw Fail(400, "Insufficient credits")
        if (!free) r.credits -= boostCredits
        j.boosted = true
        return Msg(jobPost(j), "Job boosted")
    }

    private fun upgrade(q: Req): Any {
        val r = q.user(); val j = ownJob(q, q.long("jobId", "job_id"))
        if (j.fields["jobPlan"] == "PREMIUM") throw Fail(400, "Job is already premium")
        if (r.credits < premiumJobCredits) throw Fail(400, "Insufficient credits")
        r.credits -= premiumJobCredits; j.fields["jobPlan"] = "PREMIUM"
        return Msg(mapOf("job_id" to j.id, "jobPlan" to "PREMIUM", "credits_left" to r.credits), "Job upgraded to premium")
    }

    private fun shareJob(q: Req): Any {
        val j = ownJob(q, q.long("jobId", "job_id"))
        val url = "${baseUrl}job/${j.id}"
        return mapOf("job_title" to j.fields["job_title"], "company_name" to j.fields["company_name"], "no_of_openings" to j.fields["no_of_openings"],
            "salary_text" to listOfNotNull(j.fields["minSal"], j.fields["maxSal"]).joinToString(" - "), "job_address" to (j.fields["job_address"] ?: localityName(j)),
            "exp_text" to "${j.fields["minExp"] ?: 0}-${j.fields["maxExp"] ?: 0} months", "share_url" to url,
            "share_text" to "${j.fields["job_title"]} at ${j.fields["company_name"]}: $url", "email_subject" to "Job opening: ${j.fields["job_title"]}")
    }

    private val questions = listOf("Do you have a two-wheeler?", "Can you join immediately?", "Do you have sales experience?")

    private fun screening(q: Req): Any {
        val j = ownJob(q, q.long("jobId", "job_id"))
        val answersFor = q.long("userId", "user_id")?.toInt()
        return mapOf("questions" to questions.mapIndexed { i, text ->
            val selected = (i + 1) in j.screeningQuestions
            mapOf("question_id" to i + 1, "question_label" to text, "answer_type" to "YES_NO", "is_selected" to if (selected) 1 else 0,
                "options" to listOf(mapOf("option_id" to 1, "option_label" to "Yes", "is_selected" to if (answersFor != null && selected) (answersFor + i) % 2 else 0),
                    mapOf("option_id" to 2, "option_label" to "No", "is_selected" to if (answersFor != null && selected) (answersFor + i + 1) % 2 else 0)))
        }.filter { answersFor == null || it["is_selected"] == 1 })
    }

    // ---- applicants ----
    private fun applicantsOf(j: Job) = applicants.filter { it.jobId == j.id }

    private fun inTab(a: Applicant, tab: String) = when (tab.uppercase()) {
        "UNACTIONED" -> a.status == "UNACTIONED"
        "HIRED" -> a.status == "HIRED"
        "REJECTED" -> a.status == "REJECTED"
        "ACTIONED" -> a.status !in setOf("UNACTIONED", "HIRED", "REJECTED")
        "ALL" -> true
        else -> a.status.equals(tab, true)
    }

    private fun applicant(q: Req, userId: Int?, jobId: Long?): Applicant {
        val j = ownJob(q, jobId)
        return applicantsOf(j).firstOrNull { it.userId == userId } ?: throw Fail(400, "Candidate not found")
    }

    private fun masked(phone: String) = phone.take(2) + "******" + phone.takeLast(2)

    fun applicantJson(a: Applicant) = mapOf("user_id" to a.userId, "status" to a.status, "user_token" to a.token, "is_new_candidate" to (a.impressions == 0),
        "invite_status" to a.invitation, "sub_status" to a.subStatus, "info_text" to if (a.unlocked) "Contact unlocked" else null,
        "applicant_profile" to mapOf("user_id" to a.userId, "full_name" to a.name, "phone" to if (a.unlocked) a.phone else masked(a.phone),
            "is_unlocked" to a.unlocked, "audio_url" to a.audioUrl, "experience" to emptyList<String>(), "last_active" to "today"))

    private fun responseManager(q: Req): Any {
        val j = ownJob(q, q.long("job_id"))
        val tab = q.str("tab_id") ?: "UNACTIONED"
        val page = q.long("page_no")?.toInt() ?: 1
        val size = q.long("size")?.toInt() ?: 10
        val all = applicantsOf(j)
        val inThis = all.filter { inTab(it, tab) }
        val tabs = listOf("UNACTIONED" to "New", "ACTIONED" to "Shortlisted", "HIRED" to "Hired", "REJECTED" to "Rejected")
        return mapOf("tabs" to mapOf("type" to "tabs", "options" to tabs.map { (id, label) -> mapOf("id" to id, "label" to label, "count" to all.count { inTab(it, id) }, "is_selected" to id.equals(tab, true)) }),
            "sub_tabs" to mapOf("type" to "sub_tabs", "options" to listOf(mapOf("id" to "ALL", "label" to "All", "count" to inThis.size, "is_selected" to true))),
            "filters" to mapOf("type" to "filters", "options" to emptyList<Any>()),
            "applicants" to inThis.drop((page - 1) * size).take(size).map { applicantJson(it) },
            "page_no" to page, "total_pages" to maxOf(1, (inThis.size + size - 1) / size), "total_applicants" to inThis.size,
            "overall_total_candidates" to all.size, "overallTotalApplies" to all.size, "overallDBMatches" to 0, "overallRecommendations" to 0,
            "show_candidate_quality_feedback" to (all.size >= 5), "is_resdex_allowed" to true, "wa_allowed_for_js_direct" to true, "show_sub_tabs_on_cmp" to true,
            "is_refreshable" to (j.status == "live"), "refreshed_on" to j.fields["refreshed_on"], "job_contact_number" to j.fields["job_contact"],
            "show_premium_insight" to false, "isScreeningApplicable" to j.screeningQuestions.isEmpty())
    }

    private fun changeStatus(q: Req, invitation: Boolean): Any {
        val a = applicant(q, q.long("user_id")?.toInt(), q.long("job_id"))
        val status = q.str("status")?.uppercase() ?: throw Fail(400, "status is required")
        q.str("sub_status")?.let { a.subStatus = it }
        if (invitation) { a.invitation = status; return "Invitation $status" }
        a.previousStatus = a.status
        a.status = when (status) { "REJECT", "REJECTED", "NOT_INTERESTED" -> "REJECTED"; "HIRE", "HIRED" -> "HIRED"; "PENDING", "UNACTIONED" -> "UNACTIONED"; else -> status }
        return "Status changed to ${a.status}"
    }

    private fun unlock(q: Req): Any {
        val r = q.user(); val j = ownJob(q, q.long("job_id"))
        val ids = (q.body["user_ids"] as? List<*>)?.mapNotNull { (it as? Number)?.toInt() } ?: throw Fail(400, "user_ids is required")
        val targets = applicantsOf(j).filter { it.userId in ids }
        if (targets.size != ids.size) throw Fail(400, "Candidate not found")
        val fresh = targets.filter { !it.unlocked }
        val cost = if (j.fields["jobPlan"] == "PREMIUM") 0 else fresh.size * unlockCredits
        if (cost > r.credits) throw Fail(400, "Insufficient credits")
        r.credits -= cost
        fresh.forEach { it.unlocked = true }
        return mapOf("message" to "${fresh.size} candidate(s) unlocked", "credits_used" to cost, "credits_left" to r.credits)
    }

    private fun contactDetails(q: Req): Any {
        val j = ownJob(q, q.long("job_id"))
        val a = applicantsOf(j).firstOrNull { it.token == q.str("user_token") } ?: throw Fail(400, "Candidate not found")
        if (!a.unlocked && j.fields["jobPlan"] != "PREMIUM") throw Fail(400, "Unlock the candidate to see the number")
        return mapOf("phone" to encrypt(a.phone))
    }

    /** OpenSSL-compatible "Salted__" AES-256-CBC with EVP_BytesToKey(MD5), as the app's decrypt reads it. */
    fun encrypt(text: String): String {
        val salt = ByteArray(8).also { random.nextBytes(it) }
        val md5 = MessageDigest.getInstance("MD5")
        val pwd = secret.toByteArray(Charsets.UTF_8)
        var out = ByteArray(0); var prev = ByteArray(0)
        while (out.size < 48) { md5.reset(); md5.update(prev); md5.update(pwd); md5.update(salt); prev = md5.digest(); out += prev }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(out.copyOfRange(0, 32), "AES"), IvParameterSpec(out.copyOfRange(32, 48)))
        return Base64.getEncoder().encodeToString("Salted__".toByteArray() + salt + cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
    }

    // ---- payment ----
    private fun jobSkus(q: Req): Any {
        val cats = categories.filter { q.str("category_id") == null || it["id"].toString() == q.str("category_id") }
        val cityId = q.str("city_id") ?: q.str("job_id")?.toLongOrNull()?.let { jobs[it]?.fields?.get("job_city_id")?.toString() } ?: "1"
        return cats.flatMap { c -> listOf(
            mapOf("id" to 100 + (c["id"] as Int), "label" to "Premium job", "productType" to "PREMIUM_JOB", "credits" to premiumJobCredits, "discountedCredits" to premiumJobCredits, "discountPercentage" to 0, "isSpecial" to 0, "cityId" to cityId, "categoryId" to c["id"]),
            mapOf("id" to 300 + (c["id"] as Int), "label" to "Basic job", "productType" to "BASIC_JOB", "credits" to 0, "discountedCredits" to 0, "discountPercentage" to 0, "isSpecial" to 0, "cityId" to cityId, "categoryId" to c["id"]),
            mapOf("id" to 200 + (c["id"] as Int), "label" to "Boost", "productType" to "JOB_MINI_PLAN", "credits" to boostCredits, "discountedCredits" to boostCredits, "discountPercentage" to 0, "isSpecial" to 0, "cityId" to cityId, "categoryId" to c["id"])) }
    }

    private fun finalCost(q: Req): Any {
        val sku = skus.firstOrNull { it["skuId"] == q.long("skuId")?.toInt() } ?: throw Fail(400, "Unknown sku")
        val qty = q.long("quantity")?.toInt() ?: 1
        if (qty < 1 || qty > sku["maxQuantityAllowed"] as Int) throw Fail(400, "Invalid quantity")
        val mrp = (sku["maximumRetailPrice"] as Int) * qty
        val price = mrp - mrp * (sku["discountPercentage"] as Int) / 100
        val tax = price * 18 / 100
        return mapOf("total_amount" to "₹${price + tax}", "payment_summary" to listOf(
            mapOf("key" to "Price", "value" to "₹$mrp"), mapOf("key" to "Discount", "value" to "-₹${mrp - price}", "color" to "#2E7D32"), mapOf("key" to "GST (18%)", "value" to "₹$tax")),
            "sku_details" to mapOf("sku_id" to sku["skuId"], "label" to sku["label"], "credits" to (sku["credits"] as Int) * qty, "maximum_retail_price" to sku["maximumRetailPrice"],
                "discount_percentage" to sku["discountPercentage"], "max_quantity_allowed" to sku["maxQuantityAllowed"], "validity" to 90))
    }

    private fun purchaseLink(q: Req): Any {
        val r = q.user()
        val sku = skus.firstOrNull { it["skuId"] == q.long("sku_id")?.toInt() } ?: throw Fail(400, "Unknown sku")
        val flow = q.str("flow") ?: "CREDIT_PURCHASE"
        val jobId = q.long("job_id")
        if (flow != "CREDIT_PURCHASE") ownJob(q, jobId)
        val o = Order("ORD" + (nextId++), r.id, flow, sku["skuId"] as Int, q.long("quantity")?.toInt() ?: 1, jobId)
        orders[o.trackingId] = o
        return mapOf("tracking_id" to o.trackingId, "payment_url" to "${baseUrl}pay/${o.trackingId}")
    }

    // ---- logs ----
    private fun logEvents(q: Req) {
        val list = q.body["events"] as? List<*> ?: q.body["data"] as? List<*>
        val sent = mapOf("endpoint" to q.path, "sender" to q.me?.id)
        if (list != null) list.forEach { events += ((it as? Map<*, *>)?.entries?.associate { e -> e.key.toString() to e.value } ?: mapOf("value" to it)) + sent }
        else events += q.body + sent
    }

    // ---- metadata helpers ----
    private fun titleJson(t: String, c: Int) = mapOf("title" to t, "is_restricted" to 0,
        "categories" to listOf(mapOf("category_id" to c.toString(), "category_name" to categories.firstOrNull { it["id"] == c }?.get("title"), "title_id" to jobTitles.indexOfFirst { it.first == t } + 1L)))

    /** The recruiter's own posted titles, newest first, then the catalogue titles of those categories. */
    private fun latestTitles(r: Recruiter): List<Map<String, Any?>> {
        val own = jobsOf(r).sortedByDescending { it.id }
        val cats = own.mapNotNull { (it.fields["category_id"] as? Number)?.toInt() }.distinct()
        val titles = own.mapNotNull { j -> j.fields["job_title"]?.toString()?.let { it to ((j.fields["category_id"] as? Number)?.toInt() ?: 0) } } +
            jobTitles.filter { it.second in cats }
        return titles.distinctBy { it.first.lowercase() }.map { (t, c) -> titleJson(t, c) }
    }

    private fun localitiesByDistance(q: Req): Any {
        val lat = q.str("lat")?.toDoubleOrNull(); val lon = q.str("lon")?.toDoubleOrNull()
        return localities.filter { q.str("city_id") == null || it["city_id"] == q.str("city_id") }.map { l ->
            val d = if (lat != null && lon != null) Math.hypot((l["latitude"] as Double) - lat, (l["longitude"] as Double) - lon) * 111.0 else null
            l + ("distance" to d)
        }.sortedBy { (it["distance"] as Double?) ?: 0.0 }
    }

    private fun averageSalary(q: Req): Any {
        val cat = q.long("category_id")?.toInt()
        val posted = jobs.values.filter { (cat == null || (it.fields["category_id"] as? Number)?.toInt() == cat) && (q.str("city_id") == null || it.fields["job_city_id"] == q.str("city_id")) }
            .mapNotNull { it.fields["minSal"]?.toString()?.toDoubleOrNull() }
        val avg = if (posted.isNotEmpty()) posted.average().toInt() else categories.firstOrNull { it["id"] == cat }?.get("average_salary")?.toString()?.toInt() ?: 15000
        return mapOf("average_salary" to avg, "min_salary" to avg * 8 / 10, "max_salary" to avg * 12 / 10)
    }

    private fun jobPostMetadata() = mapOf(
        "working_days" to mapOf("version" to 1, "options" to listOf("5 days working", "6 days working")),
        "job_type" to mapOf("version" to 1, "options" to listOf("FULL_TIME", "PART_TIME")),
        "gender" to mapOf("version" to 1, "options" to listOf("ANY", "MALE", "FEMALE")),
        "minimum_qualification" to mapOf("version" to 1, "options" to listOf("10th pass", "12th pass", "Graduate")),
        "english_level" to mapOf("version" to 1, "options" to listOf("No English", "Basic", "Good")),
        "perks" to mapOf("version" to 1, "options" to listOf(mapOf("id" to 1, "label" to "Travel allowance"), mapOf("id" to 2, "label" to "PF"))),
        "categories" to mapOf("version" to 1, "options" to categories),
        "job_fee_deposit_reasons" to mapOf("version" to 1, "options" to listOf(mapOf("reason_id" to 1, "reason_label" to "Uniform"))),
        "job_fee_deposit_time" to mapOf("version" to 1, "options" to listOf(mapOf("reason_id" to 1, "reason_label" to "Before interview"))),
        "job_type_location" to mapOf("version" to 1, "options" to listOf("WORK_FROM_OFFICE" to "Work from office", "WORK_FROM_HOME" to "Work from home", "FIELD_JOB" to "Field job")
            .mapIndexed { i, (key, text) -> mapOf("id" to "${i + 1}", "label" to key, "text" to text) }),
    )

    private fun jobPostFields() = mapOf<String, Any?>()

    // ---- utils ----
    private fun median(xs: List<Int>) = if (xs.isEmpty()) 0 else xs.sorted()[xs.size / 2]

    private fun iso(d: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(d)

    private fun parseForm(s: String): Map<String, String> = s.split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    private fun parseMultipart(bytes: ByteArray, type: String, files: MutableMap<String, Part>): Map<String, Any?> {
        val boundary = ("--" + type.substringAfter("boundary=").trim('"')).toByteArray(Charsets.ISO_8859_1)
        val text = String(bytes, Charsets.ISO_8859_1)
        val fields = linkedMapOf<String, Any?>()
        for (part in text.split(String(boundary, Charsets.ISO_8859_1))) {
            val head = part.substringBefore("\r\n\r\n", "")
            if (head.isEmpty()) continue
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (fileName != null) {
                val ctype = Regex("(?i)content-type:\\s*(\\S+)").find(head)?.groupValues?.get(1) ?: "application/octet-stream"
                files[name] = Part(fileName, ctype, content.toByteArray(Charsets.ISO_8859_1))
            } else fields[name] = String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
        }
        return fields
    }

    private fun norm(v: Any?): Any? = when (v) {
        is Double -> if (v == Math.floor(v) && !v.isInfinite() && Math.abs(v) < 1e15) v.toLong() else v
        is Map<*, *> -> v.entries.associate { it.key.toString() to norm(it.value) }
        is List<*> -> v.map { norm(it) }
        else -> v
    }

    companion object {
        const val UPDATE_TEXT = "New update available! Seems like you are using the older app \uD83D\uDE31 Update now for a stable new version"
        private fun num(n: Number): Number = if (n is Double && n == Math.floor(n)) n.toLong() else if (n is Int) n.toLong() else n

        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer()
            val url = server.start(args.firstOrNull()?.toInt() ?: 8080)
            println("Stand-in backend listening on $url")
            Thread.currentThread().join()
        }
    }
}
