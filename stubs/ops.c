/* Stand-in for the native core jalsalor_sdk: operations, e-cash, Lightning, on-chain, activity. */
#include "stub.h"

typedef struct Notes { char *text, fid[17], serial[17]; uint64_t value; int state; Op *send; struct Notes *next; } Notes;
typedef struct Inv { char *text; uint64_t amount, expires; char pre[17]; int paid; Op *op; WF *wf; struct Inv *next; } Inv;
typedef struct Addr { char *text; Op *op; WF *wf; int used; struct Addr *next; } Addr;
typedef struct { int kind; WF *wf; uint64_t amount, fee, total, expires, f[3]; char *text, *gw; } Quote;
static const char *LNP[] = {"lnbc1", "lntb1", "lntbs1", "lnbcrt1"};
static const char *ADP[] = {"bc1q", "tb1q", "tb1q", "bcrt1q"};
static const char *KINDS[] = {"ecash_send", "ecash_receive", "ln_send", "ln_receive", "onchain_send", "onchain_receive", "recovery"};
static const char *KMOD[] = {"ecash", "ecash", "lightning", "lightning", "onchain", "onchain", NULL};
static Notes *issued;
static Inv *invs;
static Addr *addrs;

Op *op_new(WF *w, int kind) {
    Op *o = zalloc(sizeof *o);
    o->kind = kind;
    o->wf = w;
    o->created = now();
    o->has_amt = kind != K_REC && kind != K_ORECV;
    hex16(uniq(), o->id);
    w->ops = realloc(w->ops, (w->nops + 1) * sizeof(Op *));
    w->ops[w->nops++] = o;
    return o;
}
void op_push(Op *o, B *b, int fin) {
    o->st = realloc(o->st, (o->n + 1) * sizeof(B));
    o->st[o->n++] = *b;
    o->fin = fin;
    dirty = 1;
}
void op_tag(Op *o, int t, int fin) { B b = {0}; pi32(&b, t); op_push(o, &b, fin); }
static void op_text(Op *o, int t, const char *s) { B b = {0}; pi32(&b, t); pstr(&b, s); op_push(o, &b, 1); }
static void route(B *b, const char *gw) { pi32(b, gw ? 2 : 1); if (gw) pstr(b, gw); }

static int final_next(Fut *f) {
    Op *o = f->obj;
    if (o->kind == K_REC && !o->fin) finish_recovery(o);
    if (!o->fin) return 0;
    B b = {0};
    pbytes(&b, o->st[o->n - 1].d, o->st[o->n - 1].n);
    f->buf = tobuf(&b);
    return 1;
}
static int upd_next(Fut *f) {
    Upd *u = f->obj;
    Op *o = u->o;
    B b = {0};
    if (u->idx >= o->n && o->kind == K_REC && !o->fin) finish_recovery(o);
    if (u->idx < o->n) { pu8(&b, 1); pbytes(&b, o->st[u->idx].d, o->st[u->idx].n); u->idx++; }
    else if (o->fin) pu8(&b, 0);
    else return 0;
    f->buf = tobuf(&b);
    return 1;
}
static uint64_t op_state(uint64_t p) { Op *o = P(Op, p); B b = {0}; pbytes(&b, o->st[o->n - 1].d, o->st[o->n - 1].n); return fb(&b); }
static uint64_t op_details(uint64_t p) {
    Op *o = P(Op, p);
    B b = {0};
    int k = o->kind;
    if (k == K_ESEND || k == K_ERECV) {
        if (k == K_ERECV) pu8(&b, 1);
        pu64(&b, H(o->p));
        if (k == K_ESEND) pu64(&b, o->amount);
        pu64(&b, o->value); pu64(&b, o->fee); pu64(&b, o->total);
        if (k == K_ESEND) pu64(&b, o->extra);
    } else if (k == K_LRECV) {
        pstr(&b, o->t1); pstr(&b, o->t2);
        pu64(&b, o->amount); pu64(&b, o->value); pu64(&b, o->fee); pu64(&b, o->total);
        pu8(&b, 0);
        pu64(&b, o->extra);
    } else if (k == K_ORECV) {
        pstr(&b, o->t1);
        pu8(&b, o->has_amt);
        if (o->has_amt) { pu64(&b, o->amount); pu8(&b, 1); for (int i = 0; i < 4; i++) pu64(&b, o->f[i]); }
        else pu8(&b, 0);
    } else {
        pstr(&b, o->t1);
        pu64(&b, o->amount); pu64(&b, o->fee); pu64(&b, o->total);
        if (k == K_LSEND) route(&b, o->gw);
    }
    pu64(&b, o->created);
    return fb(&b);
}
#define OPX(n) OBJ(n) OBJ(n##updates) \
    EXPORT uint64_t FN(method_##n##_await_final)(uint64_t p) { LOCK; return fw(final_next, P(Op, p)); } \
    EXPORT uint64_t FN(method_##n##_state)(uint64_t p) { LOCK; return op_state(p); } \
    EXPORT RB FN(method_##n##_id)(uint64_t p, St *s) { return rawstr(P(Op, p)->id); } \
    EXPORT uint64_t FN(method_##n##_updates)(uint64_t p, St *s) { LOCK; return H(upd(P(Op, p), 0, 0)); } \
    EXPORT uint64_t FN(method_##n##updates_next)(uint64_t p) { LOCK; return fw(upd_next, P(Upd, p)); }
#define OPD(n) OPX(n) EXPORT uint64_t FN(method_##n##_details)(uint64_t p) { LOCK; return op_details(p); }
OPD(ecashsendoperation) OPD(ecashreceiveoperation) OPD(lnsendoperation) OPD(lnreceiveoperation)
OPD(onchainsendoperation) OPD(onchainreceiveoperation) OPX(recoveryoperation)

OBJ(anyoperation)
#define OP Op *o = P(Op, p); B b = {0}
EXPORT RB FN(method_anyoperation_id)(uint64_t p, St *s) { return rawstr(P(Op, p)->id); }
EXPORT RB FN(method_anyoperation_kind)(uint64_t p, St *s) { OP; pi32(&b, o->kind + 1); return tobuf(&b); }
EXPORT RB FN(method_anyoperation_support)(uint64_t p, St *s) { B b = {0}; pi32(&b, 1); return tobuf(&b); }
EXPORT RB FN(method_anyoperation_supported_kind)(uint64_t p, St *s) { OP; pu8(&b, 1); pi32(&b, o->kind + 1); return tobuf(&b); }
EXPORT RB FN(method_anyoperation_raw_kind)(uint64_t p, St *s) {
    OP;
    pstr(&b, KINDS[o->kind]);
    postr(&b, KMOD[o->kind]);
    pu8(&b, 1);
    pi32(&b, 1);
    return tobuf(&b);
}
#define AS(n, k) EXPORT RB FN(method_anyoperation_as_##n)(uint64_t p, St *s) { OP; pu8(&b, o->kind == k); if (o->kind == k) pu64(&b, p); return tobuf(&b); }
AS(ecash_send, K_ESEND) AS(ecash_receive, K_ERECV) AS(ln_send, K_LSEND) AS(ln_receive, K_LRECV)
AS(onchain_send, K_OSEND) AS(onchain_receive, K_ORECV) AS(recovery, K_REC)

EXPORT uint64_t FN(method_federation_activity)(uint64_t p, RB c, int16_t lim) {
    LOCK;
    WF *w = P(WF, p);
    R r = rd(c);
    char *cur = gu8(&r) ? gstr(&r) : NULL;
    free(c.data);
    Err *e = chk(w, 1);
    if (e) return fe(e);
    int i = w->nops - 1, k = 0;
    if (cur) {
        while (i >= 0 && strcmp(w->ops[i]->id, cur)) i--;
        if (i-- < 0) return fe(err(INVALID_INPUT, "no operation %s for the cursor", cur));
    }
    B b = {0};
    k = (uint16_t)lim < i + 1 ? (uint16_t)lim : i + 1;
    pi32(&b, k);
    for (int j = i; j > i - k; j--) {
        Op *o = w->ops[j];
        pu64(&b, H(o));
        pu8(&b, o->kind != K_REC);
        if (o->kind != K_REC) pi32(&b, o->kind & 1 ? 1 : 2);
        pu8(&b, o->has_amt);
        if (o->has_amt) pu64(&b, o->total);
        pu64(&b, o->created);
    }
    postr(&b, k && i + 1 > k ? w->ops[i - k + 1]->id : NULL);
    free(cur);
    return fb(&b);
}
EXPORT uint64_t FN(method_federation_operation)(uint64_t p, RB i) {
    LOCK;
    WF *w = P(WF, p);
    char *id = rawarg(i);
    Op *o = NULL;
    for (int j = 0; j < w->nops; j++) if (!strcmp(w->ops[j]->id, id)) o = w->ops[j];
    free(id);
    B b = {0};
    pu8(&b, o != NULL);
    if (o) pu64(&b, H(o));
    return fb(&b);
}

/* Debits the quote's total after the state, expiry and balance checks. */
static Err *spend(WF *w, Quote *q) {
    Err *e = chk(w, 0);
    if (e) return e;
    if (q->wf->fed != w->fed) return err(INVALID_INPUT, "the quote belongs to another federation");
    if (now() > q->expires) return errd(EXPIRED, "expired", q->expires, "the quote expired at %llu", (ULL)q->expires);
    if (w->bal < (int64_t)q->total)
        return errd(INSUFFICIENT_FUNDS, "insufficient_funds", q->total, "balance %lld is below the %llu needed", (long long)w->bal, (ULL)q->total);
    credit(w, -(int64_t)q->total);
    return NULL;
}
static Quote *quote(int kind, WF *w, uint64_t amount, uint64_t fee) {
    Quote *q = zalloc(sizeof *q);
    q->kind = kind; q->wf = w; q->amount = amount; q->fee = fee; q->total = amount + fee; q->expires = now() + 600;
    return q;
}
OBJ(ecashquote) OBJ(lnquote) OBJ(onchainquote) OBJ(notes)
#define QG(t, n, e) EXPORT uint64_t FN(method_##t##_##n)(uint64_t p, St *s) { return P(Quote, p)->e; }
QG(ecashquote, expires_at, expires) QG(ecashquote, fee, fee) QG(ecashquote, notes_value, amount)
QG(ecashquote, requested_amount, amount) QG(ecashquote, total, total)
QG(lnquote, expires_at, expires) QG(lnquote, fee, fee) QG(lnquote, invoice_amount, amount) QG(lnquote, total, total)
QG(onchainquote, amount, amount) QG(onchainquote, expires_at, expires) QG(onchainquote, fee, fee) QG(onchainquote, total, total)
EXPORT RB FN(method_ecashquote_federation_id)(uint64_t p, St *s) { return rawstr(P(Quote, p)->wf->fed->id); }
EXPORT RB FN(method_lnquote_fee_breakdown)(uint64_t p, St *s) { B b = {0}; pu64(&b, P(Quote, p)->fee); for (int i = 0; i < 3; i++) pu64(&b, 0); return tobuf(&b); }
EXPORT RB FN(method_lnquote_route)(uint64_t p, St *s) { B b = {0}; route(&b, P(Quote, p)->gw); return tobuf(&b); }
EXPORT RB FN(method_onchainquote_fee_breakdown)(uint64_t p, St *s) { B b = {0}; for (int i = 0; i < 3; i++) pu64(&b, P(Quote, p)->f[i]); return tobuf(&b); }

static Err *notes_parse(const char *s, Notes **out) {
    char *t = strncmp(s, "ecash1", 6) ? NULL : hexdec(s + 6), *fid = NULL, *am = NULL, *ser = NULL, *end;
    KV kv[8];
    int n = t ? kvsplit(t, kv, 8) : -1;
    for (int i = 0; i < n; i++) {
        if (!strcmp(kv[i].k, "federation")) fid = kv[i].v;
        if (!strcmp(kv[i].k, "amounts")) am = kv[i].v;
        if (!strcmp(kv[i].k, "serial")) ser = kv[i].v;
    }
    Notes *x = zalloc(sizeof *x);
    int ok = fid && am && ser && strlen(fid) == 16 && strlen(ser) == 16;
    for (char *a = ok ? strtok_r(am, ",", &end) : NULL; a; a = strtok_r(NULL, ",", &end)) {
        uint64_t v = strtoull(a, NULL, 10);
        ok &= v && !(v & (v - 1));
        x->value += v;
    }
    if (!ok || !x->value) { free(t); free(x); return err(INVALID_INPUT, "malformed e-cash notes"); }
    strcpy(x->fid, fid);
    strcpy(x->serial, ser);
    x->text = sdup(s);
    free(t);
    *out = x;
    return NULL;
}
EXPORT uint64_t FN(constructor_notes_parse)(RB r, St *s) {
    LOCK;
    char *t = rawarg(r);
    Notes *n = NULL;
    Err *e = notes_parse(t, &n);
    free(t);
    if (e) setst(s, e);
    return H(n);
}
EXPORT RB FN(method_notes_display)(uint64_t p, St *s) { return rawstr(P(Notes, p)->text); }
EXPORT uint64_t FN(method_notes_value)(uint64_t p, St *s) { return P(Notes, p)->value; }

EXPORT uint64_t FN(method_ecash_quote)(uint64_t p, uint64_t amount) {
    LOCK;
    WF *w = P(WF, p);
    Err *e = chk(w, 0);
    if (e) return fe(e);
    if (!amount) return fe(err(INVALID_INPUT, "the amount must be positive"));
    return fu(H(quote(0, w, amount, __builtin_popcountll(amount))));
}
EXPORT uint64_t FN(method_ecash_send)(uint64_t p, uint64_t qp) {
    LOCK;
    WF *w = P(WF, p);
    Quote *q = P(Quote, qp);
    Err *e = spend(w, q);
    if (e) return fe(e);
    Notes *n = zalloc(sizeof *n);
    char am[1400] = "", ser[17];
    for (int i = 63; i >= 0; i--) if (q->amount >> i & 1) sprintf(am + strlen(am), "%s%llu", *am ? "," : "", 1ULL << i);
    hex16(uniq(), ser);
    char *t = sfmt("federation=%s&amounts=%s&serial=%s", w->fed->id, am, ser), *h = hexenc(t);
    notes_parse(n->text = sfmt("ecash1%s", h), &n);
    free(t);
    free(h);
    Op *o = op_new(w, K_ESEND);
    o->p = n; o->amount = o->value = q->amount; o->fee = q->fee; o->total = q->total; o->extra = o->created + 86400;
    n->send = o;
    n->next = issued;
    issued = n;
    op_tag(o, 1, 0);
    B b = {0};
    pu64(&b, H(n));
    pu64(&b, H(o));
    return fb(&b);
}
EXPORT uint64_t FN(method_ecashsendoperation_request_cancel)(uint64_t p) {
    LOCK;
    Op *o = P(Op, p);
    if (o->fin) return fe(err(INVALID_STATE, "the notes were already %s", ((Notes *)o->p)->state == 1 ? "received" : "canceled"));
    ((Notes *)o->p)->state = 2;
    op_tag(o, 3, 1);
    credit(o->wf, o->amount);
    return fu(0);
}
EXPORT uint64_t FN(method_ecash_receive)(uint64_t p, uint64_t np) {
    LOCK;
    WF *w = P(WF, p);
    Notes *n = P(Notes, np), *i = issued;
    Err *e = chk(w, 0);
    if (e) return fe(e);
    if (strcmp(n->fid, w->fed->id)) return fe(err(INVALID_INPUT, "the notes belong to federation %s", n->fid));
    while (i && (strcmp(i->serial, n->serial) || strcmp(i->fid, n->fid) || i->value != n->value)) i = i->next;
    Op *o = op_new(w, K_ERECV);
    o->p = n;
    o->value = n->value;
    op_tag(o, 1, 0);
    op_tag(o, 2, 0);
    if (!i || i->state) op_text(o, 4, !i ? "unknown notes" : i->state == 1 ? "notes already spent" : "notes were canceled");
    else {
        i->state = 1;
        op_tag(i->send, 2, 1);
        o->amount = o->total = n->value;
        credit(w, n->value);
        op_tag(o, 3, 1);
    }
    return fu(H(o));
}

static int inv_parse(const char *s, Inv *x) {
    int net = 0;
    size_t k = strlen(s);
    char *body = sdup(s), sum[17];
    for (int i = 0; i < 4; i++) if (!strncmp(s, LNP[i], strlen(LNP[i]))) net = i + 1;
    if (net && k > 16) { body[k - 16] = 0; hex16(fnv(body), sum); }
    if (!net || k <= 16 || strcmp(sum, s + k - 16)) net = 0;
    char *t = net ? hexdec(body + strlen(LNP[net - 1])) : NULL, *d = t ? strstr(t, "&description=") : NULL, *hash = NULL;
    if (d) *d = 0;
    KV kv[4];
    int n = d ? kvsplit(t, kv, 4) : -1;
    memset(x, 0, sizeof *x);
    for (int i = 0; i < n; i++) {
        if (!strcmp(kv[i].k, "amount")) x->amount = strtoull(kv[i].v, NULL, 10);
        if (!strcmp(kv[i].k, "expires")) x->expires = strtoull(kv[i].v, NULL, 10);
        if (!strcmp(kv[i].k, "hash")) hash = kv[i].v;
    }
    int ok = x->amount && x->expires && hash && strlen(hash) == 16;
    free(t);
    free(body);
    return ok ? net : 0;
}
static Inv *inv_find(const char *s) { Inv *v = invs; while (v && strcmp(v->text, s)) v = v->next; return v; }
static void inv_pay(Inv *v) {
    v->paid = 1;
    if (!v->op) return;
    op_tag(v->op, 3, 0);
    op_tag(v->op, 4, 1);
    credit(v->wf, v->amount);
}
EXPORT uint64_t FN(method_lightning_receive)(uint64_t p, uint64_t amount, RB d) {
    LOCK;
    WF *w = P(WF, p);
    char *desc = rawarg(d);
    Err *e = chk(w, 0);
    if (e) return fe(e);
    if (!amount) return fe(err(INVALID_INPUT, "the amount must be positive"));
    Inv *v = zalloc(sizeof *v);
    char hash[17];
    hex16(uniq(), v->pre);
    hex16(fnv(v->pre), hash);
    v->amount = amount; v->expires = now() + 3600; v->wf = w;
    char *t = sfmt("amount=%llu&expires=%llu&hash=%s&description=%s", (ULL)amount, (ULL)v->expires, hash, desc), *h = hexenc(t);
    free(t);
    t = sfmt("%s%s", LNP[w->fed->net - 1], h);
    hex16(fnv(t), hash);
    v->text = sfmt("%s%s", t, hash);
    free(t);
    free(h);
    Op *o = v->op = op_new(w, K_LRECV);
    o->t1 = v->text; o->t2 = desc; o->amount = o->value = o->total = amount; o->extra = v->expires;
    op_tag(o, 1, 0);
    op_tag(o, 2, 0);
    v->next = invs;
    invs = v;
    B b = {0};
    pstr(&b, v->text);
    pu64(&b, H(o));
    return fb(&b);
}
EXPORT uint64_t FN(method_lightning_quote)(uint64_t p, RB i) {
    LOCK;
    WF *w = P(WF, p);
    char *s = rawarg(i);
    Err *e = chk(w, 0);
    Inv x;
    int net = inv_parse(s, &x);
    if (!e && !net) e = err(INVALID_INPUT, "malformed invoice");
    if (!e && net != w->fed->net) e = err(INVALID_INPUT, "the invoice is for another network");
    if (!e && now() > x.expires) e = errd(EXPIRED, "expired", x.expires, "the invoice expired at %llu", (ULL)x.expires);
    if (e) { free(s); return fe(e); }
    Inv *v = inv_find(s);
    int internal = v && v->wf && v->wf->fed == w->fed;
    Quote *q = quote(1, w, x.amount, internal ? 0 : 1 + (x.amount + 99) / 100);
    q->text = s;
    q->gw = internal ? NULL : sfmt("gw-%.8s", w->fed->id);
    return fu(H(q));
}
EXPORT uint64_t FN(method_lightning_send)(uint64_t p, uint64_t qp) {
    LOCK;
    WF *w = P(WF, p);
    Quote *q = P(Quote, qp);
    Inv x;
    inv_parse(q->text, &x);
    Err *e = now() > x.expires ? errd(EXPIRED, "expired", x.expires, "the invoice expired at %llu", (ULL)x.expires) : spend(w, q);
    if (e) return fe(e);
    Op *o = op_new(w, K_LSEND);
    o->t1 = q->text; o->amount = q->amount; o->fee = q->fee; o->total = q->total; o->gw = q->gw;
    op_tag(o, 1, 0);
    op_tag(o, 2, 0);
    Inv *v = inv_find(q->text);
    if (v && v->paid) {
        op_text(o, 5, "the invoice was already paid");
        credit(w, q->total);
        return fu(H(o));
    }
    if (!v) {
        v = zalloc(sizeof *v);
        v->text = sdup(q->text);
        hex16(uniq(), v->pre);
        v->next = invs;
        invs = v;
    }
    inv_pay(v);
    B b = {0};
    pi32(&b, 3);
    pstr(&b, v->pre);
    pu64(&b, q->fee);
    route(&b, q->gw);
    op_push(o, &b, 1);
    return fu(H(o));
}
EXPORT int32_t jalsalor_stub_pay_invoice(const char *s) {
    LOCK;
    Inv x, *v = s ? inv_find(s) : NULL;
    if (!s || !inv_parse(s, &x)) return INVALID_INPUT;
    if (!v || !v->op) return NOT_FOUND;
    if (v->paid || v->op->fin) return INVALID_STATE;
    if (now() > v->expires) { op_tag(v->op, 6, 1); return EXPIRED; }
    inv_pay(v);
    return 0;
}
EXPORT void jalsalor_stub_advance_clock(int64_t seconds) {
    LOCK;
    clock_off += seconds;
    for (Inv *v = invs; v; v = v->next)
        if (v->op && !v->paid && !v->op->fin && now() > v->expires) op_tag(v->op, 6, 1);
}

static int addr_ok(const char *s, int net) {
    size_t k = strlen(ADP[net - 1]);
    if (strncmp(s, ADP[net - 1], k) || strlen(s + k) != 40) return 0;
    while (s[k] && hv(s[k]) >= 0) k++;
    return !s[k];
}
static char *txid(void) {
    char *t = zalloc(65);
    for (int i = 0; i < 4; i++) hex16(uniq(), t + 16 * i);
    return t;
}
static void deposit(Addr *a, uint64_t amount, char *tx) {
    Op *o = a->op;
    a->used = 1;
    o->has_amt = 1; o->amount = amount; o->f[0] = 100; o->f[1] = 100; o->fee = 200; o->total = amount - 200;
    B b = {0};
    pi32(&b, 2);
    pstr(&b, tx);
    pu64(&b, amount);
    op_push(o, &b, 1);
    credit(a->wf, amount - 200);
}
EXPORT uint64_t FN(method_onchain_receive)(uint64_t p) {
    LOCK;
    WF *w = P(WF, p);
    Err *e = chk(w, 0);
    if (e) return fe(e);
    Addr *a = zalloc(sizeof *a);
    char *t = txid();
    t[40] = 0;
    a->text = sfmt("%s%s", ADP[w->fed->net - 1], t);
    free(t);
    a->wf = w;
    a->op = op_new(w, K_ORECV);
    a->op->t1 = a->text;
    op_tag(a->op, 1, 0);
    a->next = addrs;
    addrs = a;
    B b = {0};
    pstr(&b, a->text);
    pu64(&b, H(a->op));
    return fb(&b);
}
EXPORT uint64_t FN(method_onchain_quote)(uint64_t p, RB ad, uint64_t amount) {
    LOCK;
    WF *w = P(WF, p);
    char *s = rawarg(ad);
    Err *e = chk(w, 0);
    if (!e && !addr_ok(s, w->fed->net)) e = err(INVALID_INPUT, "not a %s address: %s", w->fed->net == 1 ? "bitcoin" : "test network", s);
    if (!e && amount < 546) e = errd(INVALID_INPUT, "below_dust_limit", 546, "%llu sats is below the dust limit of 546", (ULL)amount);
    if (e) { free(s); return fe(e); }
    Quote *q = quote(2, w, amount, 300);
    q->f[0] = 100; q->f[1] = 150; q->f[2] = 50;
    q->text = s;
    return fu(H(q));
}
EXPORT uint64_t FN(method_onchain_send)(uint64_t p, uint64_t qp) {
    LOCK;
    WF *w = P(WF, p);
    Quote *q = P(Quote, qp);
    Err *e = spend(w, q);
    if (e) return fe(e);
    Op *o = op_new(w, K_OSEND);
    o->t1 = q->text; o->amount = q->amount; o->fee = q->fee; o->total = q->total;
    op_tag(o, 1, 0);
    char *tx = txid();
    Addr *a = addrs;
    while (a && strcmp(a->text, q->text)) a = a->next;
    if (a && !a->used) deposit(a, q->amount, tx);
    op_text(o, 2, tx);
    return fu(H(o));
}
EXPORT int32_t jalsalor_stub_deposit(const char *s, uint64_t amount) {
    LOCK;
    int ok = 0;
    for (int n = 1; s && n <= 4; n++) ok |= addr_ok(s, n);
    if (!ok || amount < 546) return INVALID_INPUT;
    Addr *a = addrs;
    while (a && strcmp(a->text, s)) a = a->next;
    if (!a) return NOT_FOUND;
    if (a->used) return INVALID_STATE;
    deposit(a, amount, txid());
    return 0;
}
