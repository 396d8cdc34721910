/* Stand-in for the native core jalsalor_sdk: federations, invite codes, mnemonics, wallets. */
#include "stub.h"

static const char *NETS[] = {"bitcoin", "testnet", "signet", "regtest"};
static const char *MODS[] = {"ecash", "lightning", "onchain"};
static const char *CONS = "bdfghjklmnprstvz", *VOW = "aeio", *FIN = "ao";
static Fed *feds;
static Sdk *sdks;

static Err *fed_parse(const char *code, Fed **out) {
    for (Fed *f = feds; f; f = f->next)
        if (!strcmp(f->code, code)) { *out = f; return NULL; }
    if (strncmp(code, "fed1", 4)) return err(INVALID_INPUT, "invite code must start with fed1");
    char *t = hexdec(code + 4);
    KV kv[64];
    int n = t ? kvsplit(t, kv, 64) : -1;
    if (n < 0) { free(t); return err(INVALID_INPUT, "invite code is not lowercase hex of key=value pairs"); }
    Fed *f = zalloc(sizeof *f);
    f->meta = zalloc(n * sizeof(KV));
    f->cons = zalloc(n * sizeof(KV));
    Err *e = NULL;
    for (int i = 0; i < n && !e; i++) {
        char *k = kv[i].k, *v = kv[i].v, *end;
        if (!strcmp(k, "network")) {
            for (int j = 0; j < 4; j++) if (!strcmp(v, NETS[j])) f->net = j + 1;
            if (!f->net) e = err(INVALID_INPUT, "unknown network %s", v);
        } else if (!strcmp(k, "guardians")) {
            unsigned long g = strtoul(v, &end, 10);
            if (*end || !*v || !g || g > 65535) e = err(INVALID_INPUT, "bad guardians count %s", v);
            f->guardians = g;
        } else if (!strcmp(k, "modules")) {
            for (char *m = strtok_r(v, ",", &end); m; m = strtok_r(NULL, ",", &end)) {
                int j = 0;
                while (j < 3 && strcmp(m, MODS[j])) j++;
                if (j == 3) e = err(INVALID_INPUT, "unknown module %s", m);
                else f->mods |= 1 << j;
            }
        } else if (!strcmp(k, "name")) f->name = sdup(v);
        else if (!strcmp(k, "revision")) { f->rev = strtoull(v, &end, 10); f->hascons = 1; }
        else if (!strncmp(k, "meta.", 5)) { f->meta[f->nmeta].k = sdup(k + 5); f->meta[f->nmeta++].v = sdup(v); }
        else if (!strncmp(k, "consensus.", 10)) { f->cons[f->ncons].k = sdup(k + 10); f->cons[f->ncons++].v = sdup(v); f->hascons = 1; }
    }
    free(t);
    if (!e && !f->net) e = err(INVALID_INPUT, "invite code has no network");
    if (!e && !f->guardians) e = err(INVALID_INPUT, "invite code has no guardians");
    if (!e && !f->mods) e = err(INVALID_INPUT, "invite code has no modules");
    if (e) { free(f); return e; }
    f->code = sdup(code);
    hex16(fnv(code), f->id);
    f->next = feds;
    feds = f;
    *out = f;
    return NULL;
}
OBJ(invitecode)
EXPORT uint64_t FN(constructor_invitecode_parse)(RB c, St *s) {
    LOCK;
    char *code = rawarg(c);
    Fed *f = NULL;
    Err *e = fed_parse(code, &f);
    free(code);
    if (e) setst(s, e);
    return H(f);
}
EXPORT RB FN(method_invitecode_display)(uint64_t p, St *s) { return rawstr(P(Fed, p)->code); }
EXPORT RB FN(method_invitecode_federation_id)(uint64_t p, St *s) { return rawstr(P(Fed, p)->id); }

static void kvmap(B *b, KV *kv, int n) { pi32(b, n); for (int i = 0; i < n; i++) { pstr(b, kv[i].k); pstr(b, kv[i].v); } }
static int merged(Fed *f, KV *out) {
    int n = f->nmeta;
    memcpy(out, f->meta, n * sizeof(KV));
    for (int i = 0; i < f->ncons; i++) {
        int j = 0;
        while (j < n && strcmp(out[j].k, f->cons[i].k)) j++;
        out[j] = f->cons[i];
        if (j == n) n++;
    }
    return n;
}
OBJ(meta)
EXPORT RB FN(method_meta_config_metadata)(uint64_t p, St *s) { B b = {0}; kvmap(&b, P(Fed, p)->meta, P(Fed, p)->nmeta); return tobuf(&b); }
EXPORT uint64_t FN(method_meta_consensus_metadata)(uint64_t p) {
    Fed *f = P(Fed, p);
    B b = {0};
    pu8(&b, f->hascons);
    if (f->hascons) { pu64(&b, f->rev); kvmap(&b, f->cons, f->ncons); }
    return fb(&b);
}
EXPORT uint64_t FN(method_meta_all)(uint64_t p) {
    Fed *f = P(Fed, p);
    KV *kv = zalloc((f->nmeta + f->ncons) * sizeof(KV));
    B b = {0};
    kvmap(&b, kv, merged(f, kv));
    free(kv);
    return fb(&b);
}
EXPORT uint64_t FN(method_meta_get)(uint64_t p, RB k) {
    Fed *f = P(Fed, p);
    char *key = rawarg(k), *v = NULL;
    KV *kv = zalloc((f->nmeta + f->ncons) * sizeof(KV));
    for (int i = merged(f, kv) - 1; i >= 0; i--) if (!strcmp(kv[i].k, key)) v = kv[i].v;
    B b = {0};
    postr(&b, v);
    free(kv);
    free(key);
    return fb(&b);
}

static int isword(const char *w) {
    return strlen(w) == 4 && strchr(CONS, w[0]) && strchr(VOW, w[1]) && strchr(CONS, w[2]) && strchr(FIN, w[3]);
}
OBJ(mnemonic)
EXPORT uint64_t FN(constructor_mnemonic_generate)(St *s) {
    uint8_t r[24];
    FILE *u = fopen("/dev/urandom", "rb");
    if (!u || fread(r, 1, 24, u) != 24) for (int i = 0; i < 24; i++) r[i] = uniq();
    if (u) fclose(u);
    char *m = zalloc(12 * 5);
    for (int i = 0; i < 12; i++) {
        int x = (r[2 * i] << 8 | r[2 * i + 1]) & 2047;
        char *w = m + 5 * i;
        w[0] = CONS[x >> 7 & 15]; w[1] = VOW[x >> 5 & 3]; w[2] = CONS[x >> 1 & 15]; w[3] = FIN[x & 1];
        w[4] = i < 11 ? ' ' : 0;
    }
    return H(m);
}
EXPORT uint64_t FN(constructor_mnemonic_from_words)(RB w, St *s) {
    R r = rd(w);
    int n = (int32_t)gu32(&r);
    Err *e = n == 12 || n == 24 ? NULL : err(INVALID_INPUT, "a mnemonic has 12 or 24 words, not %d", n);
    char *m = zalloc(1);
    for (int i = 0; i < n && !e; i++) {
        char *x = gstr(&r), *t = m;
        if (!isword(x)) e = err(INVALID_INPUT, "'%s' is not a mnemonic word", x);
        m = sfmt("%s%s%s", t, i ? " " : "", x);
        free(t);
        free(x);
    }
    free(w.data);
    if (e) { setst(s, e); free(m); return 0; }
    return H(m);
}
EXPORT RB FN(method_mnemonic_words)(uint64_t p, St *s) {
    char *m = sdup(P(char, p)), *end;
    int n = 0;
    B b = {0};
    pi32(&b, 0);
    for (char *w = strtok_r(m, " ", &end); w; w = strtok_r(NULL, " ", &end), n++) pstr(&b, w);
    for (int i = 0; i < 4; i++) b.d[i] = n >> (24 - 8 * i);
    free(m);
    return tobuf(&b);
}

static Led *led(Fed *f, const char *mn) {
    for (Led *l = f->led; l; l = l->next) if (!strcmp(l->mn, mn)) return l;
    Led *l = zalloc(sizeof *l);
    l->mn = sdup(mn);
    l->next = f->led;
    return f->led = l;
}
static int save(Sdk *s) {
    char *p = sfmt("%s/wallet.txt", s->dir), *t = sfmt("%s.tmp", p);
    FILE *f = fopen(t, "w");
    int ok = f != NULL;
    if (f) {
        fprintf(f, "mnemonic %s\n", s->mn);
        for (WF *w = s->wfs; w; w = w->next)
            if (w->status < FORGETTING) fprintf(f, "fed %d %lld %s\n", w->status, (long long)w->bal, w->fed->code);
        ok = !fclose(f) && !rename(t, p);
    }
    free(p);
    free(t);
    return ok;
}
static void bal_set(WF *w, int64_t v) {
    w->bal = v;
    w->hist = realloc(w->hist, (w->nh + 1) * sizeof(uint64_t));
    w->hist[w->nh++] = v;
    save(w->sdk);
    dirty = 1;
}
void credit(WF *w, int64_t d) { led(w->fed, w->sdk->mn)->bal += d; bal_set(w, w->bal + d); }
static void info(B *b, WF *w) { pstr(b, w->fed->id); postr(b, w->fed->name); pi32(b, w->fed->net); pi32(b, w->status); }
static void set_status(WF *w, int st) {
    Sdk *s = w->sdk;
    w->status = st;
    if (st >= CLOSED) w->gen++;
    s->ev = realloc(s->ev, (s->nev + 1) * sizeof(B));
    memset(&s->ev[s->nev], 0, sizeof(B));
    info(&s->ev[s->nev++], w);
    save(s);
    dirty = 1;
}
static WF *wf_new(Sdk *s, Fed *f, int st, int64_t bal) {
    WF *w = zalloc(sizeof *w), **pp = &s->wfs;
    w->fed = f;
    w->sdk = s;
    w->status = st;
    w->bal = bal;
    while (*pp) pp = &(*pp)->next;
    return *pp = w;
}
static WF *find(Sdk *s, const char *id) {
    for (WF *w = s->wfs; w; w = w->next) if (w->status != FORGOTTEN && !strcmp(w->fed->id, id)) return w;
    return NULL;
}
static Op *recovery_op(WF *w) { w->rec = op_new(w, K_REC); op_tag(w->rec, 1, 0); return w->rec; }
void finish_recovery(Op *o) {
    WF *w = o->wf;
    op_tag(o, 2, 1);
    bal_set(w, led(w->fed, w->sdk->mn)->bal);
    if (w->status == RECOVERING) set_status(w, RUNNING);
}
Err *chk(WF *w, int recovering_ok) {
    if (w->sdk->shut) return err(INVALID_STATE, "the wallet is shut down");
    if (w->status == RECOVERING && !recovering_ok) return err(INVALID_STATE, "federation %s is recovering", w->fed->id);
    if (w->status >= CLOSED) return err(INVALID_STATE, "federation %s is %s", w->fed->id, w->status == CLOSED ? "closed" : "forgotten");
    return NULL;
}

static Err *load(Sdk *s, const char *mn) {
    char *p = sfmt("%s/wallet.txt", s->dir), *line = NULL;
    FILE *f = fopen(p, "r");
    size_t cap = 0;
    free(p);
    if (!f) return NULL;
    while (getline(&line, &cap, f) > 0) {
        line[strcspn(line, "\n")] = 0;
        int st;
        long long bal;
        char code[strlen(line) + 1];
        Fed *fd;
        if (!strncmp(line, "mnemonic ", 9)) s->mn = sdup(line + 9);
        else if (sscanf(line, "fed %d %lld %s", &st, &bal, code) == 3 && !fed_parse(code, &fd)) {
            WF *w = wf_new(s, fd, st, bal);
            Led *l = fd->led;
            while (s->mn && l && strcmp(l->mn, s->mn)) l = l->next;
            if (s->mn && !l) led(fd, s->mn)->bal = bal;
            if (st == RECOVERING) recovery_op(w);
        }
    }
    free(line);
    fclose(f);
    if (!s->mn) return err(INVALID_STATE, "wallet file in %s has no mnemonic", s->dir);
    if (mn && strcmp(mn, s->mn)) return err(ALREADY_EXISTS, "a wallet with another mnemonic exists in %s", s->dir);
    return NULL;
}
EXPORT uint64_t FN(func_create_jalsalor_sdk)(RB d, RB m) {
    LOCK;
    char *dir = rawarg(d);
    R r = rd(m);
    char *mn = gu8(&r) ? P(char, gu64(&r)) : NULL;
    free(m.data);
    if (!*dir) return fe(err(INVALID_INPUT, "dataDir is empty"));
    for (Sdk *s = sdks; s; s = s->next)
        if (!s->shut && !strcmp(s->dir, dir)) {
            if (mn && strcmp(mn, s->mn)) return fe(err(ALREADY_EXISTS, "a wallet with another mnemonic exists in %s", dir));
            return fu(H(s));
        }
    Sdk *s = zalloc(sizeof *s);
    s->dir = dir;
    Err *e = load(s, mn);
    if (e) return fe(e);
    if (!s->mn) {
        s->mn = sdup(mn ? mn : P(char, FN(constructor_mnemonic_generate)(NULL)));
        for (char *c = dir + 1; *c; c++) if (*c == '/') { *c = 0; mkdir(dir, 0755); *c = '/'; }
        mkdir(dir, 0755);
        if (!save(s)) return fe(err(INVALID_INPUT, "cannot write a wallet file in %s", dir));
    }
    s->next = sdks;
    sdks = s;
    return fu(H(s));
}

OBJ(sdk) OBJ(federation) OBJ(federationstatusupdates) OBJ(balanceupdates) OBJ(ecash) OBJ(lightning) OBJ(onchain)
#define SDK Sdk *s = P(Sdk, p); if (s->shut) return fe(err(INVALID_STATE, "the wallet is shut down"))
#define BYID char *id = rawarg(i); WF *w = find(s, id); free(id)
EXPORT uint64_t FN(method_sdk_join)(uint64_t p, uint64_t i) {
    LOCK; SDK;
    Fed *f = P(Fed, i);
    if (find(s, f->id)) return fe(err(ALREADY_EXISTS, "federation %s is already joined", f->id));
    WF *w = wf_new(s, f, 0, 0);
    set_status(w, RUNNING);
    return fu(H(w));
}
EXPORT uint64_t FN(method_sdk_preview)(uint64_t p, uint64_t i) {
    LOCK; SDK;
    Fed *f = P(Fed, i);
    B b = {0};
    pstr(&b, f->id);
    postr(&b, f->name);
    pi32(&b, f->net);
    pu8(&b, f->guardians >> 8);
    pu8(&b, f->guardians);
    pi32(&b, __builtin_popcount(f->mods));
    for (int j = 0; j < 3; j++) if (f->mods >> j & 1) pstr(&b, MODS[j]);
    kvmap(&b, f->meta, f->nmeta);
    return fb(&b);
}
static RB feds_of(Sdk *s, int all) {
    B b = {0};
    int n = 0;
    pi32(&b, 0);
    for (WF *w = s->wfs; w; w = w->next)
        if (all ? w->status < FORGETTING : w->status <= RECOVERING) { n++; if (all) info(&b, w); else pu64(&b, H(w)); }
    for (int i = 0; i < 4; i++) b.d[i] = n >> (24 - 8 * i);
    return tobuf(&b);
}
EXPORT RB FN(method_sdk_federations)(uint64_t p, St *st) { LOCK; return feds_of(P(Sdk, p), 0); }
EXPORT RB FN(method_sdk_stored_federations)(uint64_t p, St *st) { LOCK; return feds_of(P(Sdk, p), 1); }
EXPORT RB FN(method_sdk_federation)(uint64_t p, RB i, St *st) {
    LOCK;
    Sdk *s = P(Sdk, p);
    BYID;
    B b = {0};
    pu8(&b, w && w->status <= RECOVERING);
    if (w && w->status <= RECOVERING) pu64(&b, H(w));
    return tobuf(&b);
}
EXPORT RB FN(method_sdk_federation_status)(uint64_t p, RB i, St *st) {
    LOCK;
    Sdk *s = P(Sdk, p);
    BYID;
    B b = {0};
    pu8(&b, w && w->status < FORGETTING);
    if (w && w->status < FORGETTING) pi32(&b, w->status);
    return tobuf(&b);
}
EXPORT uint64_t FN(method_sdk_close_federation)(uint64_t p, RB i) {
    LOCK; SDK; BYID;
    if (!w) return fe(err(NOT_FOUND, "no federation with that id"));
    if (w->status >= CLOSED) return fe(err(INVALID_STATE, "federation %s is already closed", w->fed->id));
    set_status(w, CLOSED);
    return fu(0);
}
EXPORT uint64_t FN(method_sdk_reopen_federation)(uint64_t p, RB i) {
    LOCK; SDK; BYID;
    if (!w) return fe(err(NOT_FOUND, "no federation with that id"));
    if (w->status != CLOSED) return fe(err(INVALID_STATE, "federation %s is not closed", w->fed->id));
    set_status(w, RUNNING);
    return fu(H(w));
}
EXPORT uint64_t FN(method_sdk_forget_federation)(uint64_t p, RB i) {
    LOCK; SDK; BYID;
    if (!w) return fe(err(NOT_FOUND, "no federation with that id"));
    set_status(w, FORGETTING);
    set_status(w, FORGOTTEN);
    return fu(0);
}
EXPORT uint64_t FN(method_sdk_shutdown)(uint64_t p) {
    LOCK;
    Sdk *s = P(Sdk, p);
    if (!s->shut) { save(s); s->shut = 1; dirty = 1; }
    return fu(0);
}
EXPORT uint64_t FN(method_sdk_export_mnemonic)(uint64_t p, St *st) { return H(sdup(P(Sdk, p)->mn)); }
EXPORT uint64_t FN(method_sdk_federation_status_updates)(uint64_t p, St *st) { LOCK; return H(upd(P(Sdk, p), P(Sdk, p)->nev, 0)); }
static int status_next(Fut *f) {
    Upd *u = f->obj;
    Sdk *s = u->o;
    B b = {0};
    if (u->idx < s->nev) { pu8(&b, 1); pbytes(&b, s->ev[u->idx].d, s->ev[u->idx].n); u->idx++; }
    else if (s->shut) pu8(&b, 0);
    else return 0;
    f->buf = tobuf(&b);
    return 1;
}
EXPORT uint64_t FN(method_federationstatusupdates_next)(uint64_t p) { LOCK; return fw(status_next, P(Upd, p)); }

static uint64_t rhandle(WF *w) { B b = {0}; pu64(&b, H(w)); pu64(&b, H(w->rec)); return fb(&b); }
EXPORT uint64_t FN(method_sdk_recover)(uint64_t p, uint64_t i) {
    LOCK; SDK;
    Fed *f = P(Fed, i);
    if (find(s, f->id)) return fe(err(ALREADY_EXISTS, "federation %s is already joined", f->id));
    WF *w = wf_new(s, f, 0, 0);
    recovery_op(w);
    set_status(w, RECOVERING);
    return rhandle(w);
}
EXPORT uint64_t FN(method_sdk_recovery_status)(uint64_t p, RB i) {
    LOCK; SDK; BYID;
    if (!w) return fe(err(NOT_FOUND, "no federation with that id"));
    B b = {0};
    pu8(&b, w->rec != NULL);
    if (w->rec) pbytes(&b, w->rec->st[w->rec->n - 1].d, w->rec->st[w->rec->n - 1].n);
    return fb(&b);
}
EXPORT uint64_t FN(method_sdk_resume_recovery)(uint64_t p, RB i) {
    LOCK; SDK; BYID;
    if (!w || !w->rec) return fe(err(NOT_FOUND, "no recovery for that federation id"));
    return rhandle(w);
}

#define WFP WF *w = P(WF, p)
EXPORT RB FN(method_federation_id)(uint64_t p, St *s) { WFP; return rawstr(w->fed->id); }
EXPORT RB FN(method_federation_name)(uint64_t p, St *s) { WFP; B b = {0}; postr(&b, w->fed->name); return tobuf(&b); }
EXPORT RB FN(method_federation_network)(uint64_t p, St *s) { WFP; B b = {0}; pi32(&b, w->fed->net); return tobuf(&b); }
EXPORT uint64_t FN(method_federation_invite_code)(uint64_t p, St *s) { WFP; return H(w->fed); }
EXPORT uint64_t FN(method_federation_meta)(uint64_t p, St *s) { WFP; return H(w->fed); }
EXPORT RB FN(method_federation_capabilities)(uint64_t p, St *s) {
    WFP;
    B b = {0};
    pi32(&b, 2 * __builtin_popcount(w->fed->mods));
    for (int j = 0; j < 3; j++) if (w->fed->mods >> j & 1) { pi32(&b, 2 * j + 1); pi32(&b, 2 * j + 2); }
    return tobuf(&b);
}
static RB module(uint64_t p, int j) {
    WFP;
    B b = {0};
    pu8(&b, w->fed->mods >> j & 1);
    if (w->fed->mods >> j & 1) pu64(&b, p);
    return tobuf(&b);
}
EXPORT RB FN(method_federation_ecash)(uint64_t p, St *s) { return module(p, 0); }
EXPORT RB FN(method_federation_lightning)(uint64_t p, St *s) { return module(p, 1); }
EXPORT RB FN(method_federation_onchain)(uint64_t p, St *s) { return module(p, 2); }
EXPORT uint64_t FN(method_federation_balance)(uint64_t p) {
    LOCK; WFP;
    Err *e = chk(w, 1);
    return e ? fe(e) : fu(w->bal);
}
EXPORT uint64_t FN(method_federation_balance_updates)(uint64_t p, St *s) { LOCK; WFP; return H(upd(w, -1, w->gen)); }
static int bal_next(Fut *f) {
    Upd *u = f->obj;
    WF *w = u->o;
    B b = {0};
    if (u->gen != w->gen || w->status >= CLOSED || w->sdk->shut) pu8(&b, 0);
    else if (u->idx < w->nh) {
        pu8(&b, 1);
        pu64(&b, u->idx < 0 ? w->bal : w->hist[u->idx]);
        u->idx = u->idx < 0 ? w->nh : u->idx + 1;
    } else return 0;
    f->buf = tobuf(&b);
    return 1;
}
EXPORT uint64_t FN(method_balanceupdates_next)(uint64_t p) { LOCK; return fw(bal_next, P(Upd, p)); }
