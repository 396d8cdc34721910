/* Stand-in for the native core jalsalor_sdk: buffers, wire form, futures, errors and helpers. */
#include "stub.h"

static pthread_mutex_t mu;
static pthread_once_t once = PTHREAD_ONCE_INIT;
static Fut *pending;
int dirty;
int64_t clock_off;

static void mu_init(void) {
    pthread_mutexattr_t a;
    pthread_mutexattr_init(&a);
    pthread_mutexattr_settype(&a, PTHREAD_MUTEX_RECURSIVE);
    pthread_mutex_init(&mu, &a);
}
void L(void) { pthread_once(&once, mu_init); pthread_mutex_lock(&mu); }
static void unlink_f(Fut *f) {
    for (Fut **pp = &pending; *pp; pp = &(*pp)->next)
        if (*pp == f) { *pp = f->next; return; }
}
/* Re-check every waiting future; callbacks may re-enter, so restart after each one. */
static void wake(void) {
again:
    for (Fut *f = pending; f; f = f->next)
        if (f->fn(f)) {
            f->ready = 1;
            unlink_f(f);
            if (f->cb) { Cb cb = f->cb; f->cb = NULL; cb(f->data, 0); }
            goto again;
        }
}
void U(void) { while (dirty) { dirty = 0; wake(); } pthread_mutex_unlock(&mu); }
void Uc(int *g) { (void)g; U(); }
uint64_t now(void) { return (uint64_t)((int64_t)time(NULL) + clock_off); }

void *zalloc(size_t n) { void *p = calloc(1, n ? n : 1); if (!p) abort(); return p; }
char *sdup(const char *s) { return s ? strcpy(zalloc(strlen(s) + 1), s) : NULL; }
char *sfmt(const char *f, ...) {
    va_list a;
    char *s;
    va_start(a, f);
    if (vasprintf(&s, f, a) < 0) abort();
    va_end(a);
    return s;
}

void pbytes(B *b, const void *p, size_t k) {
    if (b->n + k > b->cap) { b->cap = (b->n + k) * 2 + 16; if (!(b->d = realloc(b->d, b->cap))) abort(); }
    if (k) memcpy(b->d + b->n, p, k);
    b->n += k;
}
void pu8(B *b, uint8_t v) { pbytes(b, &v, 1); }
void pi32(B *b, int32_t v) { for (int i = 3; i >= 0; i--) pu8(b, (uint32_t)v >> (i * 8)); }
void pu64(B *b, uint64_t v) { for (int i = 7; i >= 0; i--) pu8(b, v >> (i * 8)); }
void pstr(B *b, const char *s) { pi32(b, strlen(s)); pbytes(b, s, strlen(s)); }
void postr(B *b, const char *s) { pu8(b, s != NULL); if (s) pstr(b, s); }
RB tobuf(B *b) {
    if (!b->d) { b->d = zalloc(1); b->cap = 1; }
    RB r = {b->cap, b->n, b->d};
    return r;
}
RB rawstr(const char *s) { B b = {0}; pbytes(&b, s, strlen(s)); return tobuf(&b); }

R rd(RB r) { R x = {r.data, r.len, 0, 0}; return x; }
static const uint8_t *take(R *r, size_t k) {
    if (r->bad || r->n - r->i < k) { r->bad = 1; return NULL; }
    r->i += k;
    return r->d + r->i - k;
}
uint8_t gu8(R *r) { const uint8_t *p = take(r, 1); return p ? *p : 0; }
uint32_t gu32(R *r) { const uint8_t *p = take(r, 4); return p ? (uint32_t)p[0] << 24 | p[1] << 16 | p[2] << 8 | p[3] : 0; }
uint64_t gu64(R *r) { uint64_t v = (uint64_t)gu32(r) << 32; return v | gu32(r); }
char *gstr(R *r) {
    int32_t k = (int32_t)gu32(r);
    const uint8_t *p = k > 0 ? take(r, k) : NULL;
    char *s = zalloc(k > 0 ? k + 1 : 1);
    if (p) memcpy(s, p, k);
    if (k < 0) r->bad = 1;
    return s;
}
char *rawarg(RB r) {
    char *s = zalloc(r.len + 1);
    if (r.len) memcpy(s, r.data, r.len);
    free(r.data);
    return s;
}

Err *errd(int code, const char *kind, uint64_t val, const char *f, ...) {
    Err *e = zalloc(sizeof *e);
    va_list a;
    va_start(a, f);
    if (vasprintf(&e->reason, f, a) < 0) abort();
    va_end(a);
    e->code = code;
    e->kind = (char *)kind;
    e->val = val;
    return e;
}
void setst(St *s, Err *e) { B b = {0}; pu64(&b, H(e)); s->code = 1; s->err = tobuf(&b); }
OBJ(error)
EXPORT RB FN(method_error_code)(uint64_t p, St *s) { B b = {0}; pi32(&b, P(Err, p)->code); return tobuf(&b); }
EXPORT RB FN(method_error_reason)(uint64_t p, St *s) { return rawstr(P(Err, p)->reason); }
EXPORT RB FN(method_error_details)(uint64_t p, St *s) {
    Err *e = P(Err, p);
    B b = {0};
    pu8(&b, e->kind != NULL);
    if (e->kind) { pi32(&b, 1); pstr(&b, e->kind); pi32(&b, 8); pu64(&b, e->val); }
    return tobuf(&b);
}

static Fut *fnew(void) { Fut *f = zalloc(sizeof *f); f->ready = 1; return f; }
uint64_t fu(uint64_t v) { Fut *f = fnew(); f->u = v; return H(f); }
uint64_t fb(B *b) { Fut *f = fnew(); f->buf = tobuf(b); return H(f); }
uint64_t fe(Err *e) { Fut *f = fnew(); f->code = 1; f->err = e; return H(f); }
uint64_t fw(int (*fn)(Fut *), void *o) {
    Fut *f = fnew();
    f->fn = fn;
    f->obj = o;
    if (!fn(f)) { f->ready = 0; f->next = pending; pending = f; }
    return H(f);
}
Upd *upd(void *o, int idx, int gen) { Upd *u = zalloc(sizeof *u); u->o = o; u->idx = idx; u->gen = gen; return u; }

static void fpoll(uint64_t h, Cb cb, uint64_t d) {
    Fut *f = P(Fut, h);
    L();
    if (!f->ready && f->fn(f)) { f->ready = 1; unlink_f(f); }
    if (!f->ready) { f->cb = cb; f->data = d; }
    int ready = f->ready;
    U();
    if (ready) cb(d, 0);
}
static void fcancel(uint64_t h) {
    Fut *f = P(Fut, h);
    Cb cb = NULL;
    uint64_t d = f->data;
    L();
    if (!f->ready) { f->ready = 1; f->code = 2; unlink_f(f); cb = f->cb; f->cb = NULL; }
    U();
    if (cb) cb(d, 0);
}
static uint64_t fcomplete(uint64_t h, St *s, RB *out) {
    Fut *f = P(Fut, h);
    uint64_t v = 0;
    L();
    if (!f->ready || f->code == 2) { s->code = 2; s->err = rawstr(f->ready ? "future cancelled" : "future not ready"); }
    else if (f->code == 1) setst(s, f->err);
    else {
        v = f->u;
        if (out) { *out = f->buf; f->buf.data = NULL; }
    }
    U();
    return v;
}
static void ffree(uint64_t h) {
    Fut *f = P(Fut, h);
    L();
    unlink_f(f);
    free(f->buf.data);
    free(f);
    U();
}
#define FAM(N, T) \
    EXPORT void FFI(rust_future_poll_##N)(uint64_t h, Cb cb, uint64_t d) { fpoll(h, cb, d); } \
    EXPORT void FFI(rust_future_cancel_##N)(uint64_t h) { fcancel(h); } \
    EXPORT void FFI(rust_future_free_##N)(uint64_t h) { ffree(h); } \
    EXPORT T FFI(rust_future_complete_##N)(uint64_t h, St *s) { return (T)fcomplete(h, s, NULL); }
FAM(u8, uint8_t) FAM(i8, int8_t) FAM(u16, uint16_t) FAM(i16, int16_t) FAM(u32, int32_t) FAM(i32, int32_t)
FAM(u64, uint64_t) FAM(i64, int64_t) FAM(f32, float) FAM(f64, double) FAM(void, void)
EXPORT void FFI(rust_future_poll_rust_buffer)(uint64_t h, Cb cb, uint64_t d) { fpoll(h, cb, d); }
EXPORT void FFI(rust_future_cancel_rust_buffer)(uint64_t h) { fcancel(h); }
EXPORT void FFI(rust_future_free_rust_buffer)(uint64_t h) { ffree(h); }
EXPORT RB FFI(rust_future_complete_rust_buffer)(uint64_t h, St *s) { RB r = {0}; fcomplete(h, s, &r); return r; }

EXPORT RB FFI(rustbuffer_alloc)(uint64_t n, St *s) { RB r = {n, n, zalloc(n)}; return r; }
EXPORT RB FFI(rustbuffer_from_bytes)(FB b, St *s) {
    RB r = {b.len, b.len, zalloc(b.len)};
    if (b.len > 0) memcpy(r.data, b.data, b.len);
    return r;
}
EXPORT void FFI(rustbuffer_free)(RB b, St *s) { free(b.data); }
EXPORT RB FFI(rustbuffer_reserve)(RB b, uint64_t add, St *s) {
    if (b.len + add > b.cap) { b.cap = b.len + add; if (!(b.data = realloc(b.data, b.cap ? b.cap : 1))) abort(); }
    return b;
}

uint64_t fnv(const char *s) {
    uint64_t h = 1469598103934665603ULL;
    while (*s) { h ^= (uint8_t)*s++; h *= 1099511628211ULL; }
    return h;
}
void hex16(uint64_t v, char *o) { sprintf(o, "%016llx", (ULL)v); }
uint64_t uniq(void) {
    static uint64_t c;
    char t[80];
    sprintf(t, "%llu/%ld/%d/%p", (ULL)++c, (long)time(NULL), (int)getpid(), (void *)&c);
    return fnv(t);
}
int hv(char c) { return c >= '0' && c <= '9' ? c - '0' : c >= 'a' && c <= 'f' ? c - 'a' + 10 : -1; }
char *hexenc(const char *s) {
    size_t k = strlen(s);
    char *o = zalloc(2 * k + 1);
    for (size_t i = 0; i < k; i++) sprintf(o + 2 * i, "%02x", (uint8_t)s[i]);
    return o;
}
char *hexdec(const char *s) {
    size_t k = strlen(s);
    char *o = zalloc(k / 2 + 1);
    for (size_t i = 0; i < k; i += 2) {
        int a = hv(s[i]), b = i + 1 < k ? hv(s[i + 1]) : -1;
        if (a < 0 || b < 0 || !(a | b)) { free(o); return NULL; }
        o[i / 2] = (char)(a * 16 + b);
    }
    return o;
}
/* Splits "k=v&k=v" in place; -1 when a pair has no '=' or an empty key. */
int kvsplit(char *s, KV *out, int max) {
    int n = 0;
    for (char *t = strtok(s, "&"); t; t = strtok(NULL, "&")) {
        char *e = strchr(t, '=');
        if (!e || e == t || n == max) return -1;
        *e = 0;
        out[n].k = t;
        out[n++].v = e + 1;
    }
    return n;
}
